/*
 * Implements the network layer on OkHttp. A client is built from a ClientConfig with optional
 * certificate pins, a logging interceptor, fixed timeouts and a caller-supplied configurator hook,
 * and reset rebuilds it. GET sends params as query parameters and POST sends them as a form body;
 * both pass through execute, which enqueues the call and completes a TaskCompletionSource from
 * OkHttp's callback. A 20-second cancellation token races the call, and TaskContinuation kind 0
 * turns the finished task into one success or failure on the caller's callback.
 */
package app.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import bolts.TaskCompletionSource;


import bolts.CancellationTokenSource;
import bolts.Task;

import callbacks.Callback;

import errors.NetworkException;
import errors.NetworkIoError;
import errors.NullResponseError;




import http.CallResult;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import logging.Logger;

import models.Response;

import okhttp3.Call;
import okhttp3.CertificatePinner;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import okhttp3.Request;
import okhttp3.ResponseBody;


import okio.Buffer;


public class OkHttpNetworkLayer implements NetworkLayer {

  public static final Logger LOG = new Logger("OkHttpNetworkLayer");

  @Nullable
  public final ClientConfigurator configurator;
  /**
   * Maps a host pattern to its pin strings; the ClientConfig's map reference is kept and is read
   * again on every buildClient.
   */
  @NonNull
  public final Map<String, Set<String>> pins;
  @Nullable
  public okhttp3.ConnectionPool connectionPool;

  /**
   * execute reads this field each time, so calls made after a reset use the new client.
   */
  public OkHttpClient client;

  public OkHttpNetworkLayer(ClientConfig clientConfig) {
    this.configurator = clientConfig.configurator;
    this.pins = clientConfig.pins;
    this.connectionPool = null;
    this.client = buildClient();
  }

  @Override
  public void reset(){
    // The old client's idle connections are evicted before it is replaced. Calls already running on
    // it are not re-sent.
    client.connectionPool().evictAll();
    client = buildClient();
  }

  public OkHttpClient buildClient() {
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    // With no pins the builder keeps OkHttp's default pinner. A host mapped to two pin strings
    // adds two entries for that host.
    if (!pins.isEmpty()) {
      CertificatePinner.Builder networkPins = new CertificatePinner.Builder();
      for (String sniValue : pins.keySet()) {
        Set<String> pinnedKeys = pins.get(sniValue);
        // A null pin set for a host is skipped instead of failing the build.
        if (pinnedKeys != null) {
          for (String pin : pinnedKeys) {
            networkPins.add(sniValue, pin);
          }
        }
      }
      CertificatePinner certificatePinner = networkPins.build();
      builder.certificatePinner(certificatePinner);
    }
    LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
    builder.addInterceptor(loggingInterceptor);
    // OkHttp will not retry on its own after a connection failure, so that failure reaches
    // onFailure.
    builder.retryOnConnectionFailure(false);
    builder.readTimeout(10L, TimeUnit.SECONDS);
    builder.connectTimeout(10L, TimeUnit.SECONDS);
    // callTimeout caps the whole call at 20 seconds, the same delay as the cancellation token in
    // execute.
    builder.callTimeout(20L, TimeUnit.SECONDS);
    builder.writeTimeout(10L, TimeUnit.SECONDS);

    okhttp3.ConnectionPool connectionPool = this.connectionPool;
    if (connectionPool != null) {
      // The constructor sets connectionPool to null, so a pool takes effect only if it is set before a
      // later buildClient or reset.
      builder.connectionPool(connectionPool);
    }

    // The configurator runs last, so it can override any setting made above.
    if (configurator != null) {
      configurator.configure(builder);
    }
    return builder.build();

  }

  @Override
  public void requestGet(String baseUrl, String path, Map<String, String> params, Callback<Response> callback) {
    // Any exception thrown while building or enqueueing the request, or a null URL, is reported as
    // NullResponseError. Errors after enqueueing arrive through execute instead.
    try {
      HttpUrl url = buildUrl(baseUrl, path, params);
      if (url != null) {
        Request request = new Request.Builder()
            .url(url)
            .method("GET", null)
            .build();
        execute(request, callback);
      } else {
        callback.failure(new NullResponseError());
      }
    } catch (Throwable throwable) {
      callback.failure(new NullResponseError());
    }

  }

  @Override
  public void requestPost(String baseUrl, String path, Map<String, String> params, Callback<Response> callback) {
    try {
      // Params travel in the body, so the URL is built with an empty query map.
      HttpUrl url = buildUrl(baseUrl, path, new HashMap<>());
      if (url != null) {
        Request request = new Request.Builder()
            .url(url)
            .method("POST", formBody(params))
            .build();
        execute(request, callback);
      } else {
        callback.failure(new NullResponseError());
      }
    } catch (Throwable throwable) {
      callback.failure(new NullResponseError());
    }
  }

  @NonNull
  public final FormBody formBody(Map<String, String> values) {
    final FormBody.Builder builder = new FormBody.Builder();
    for (Map.Entry<String, String> entry : values.entrySet()) {
      // Entries with a null key or value are dropped.
      if (entry.getKey() != null && entry.getValue() != null) {
        String name = entry.getKey();
        String value = entry.getValue();
        builder.add(name, value);
      }
    }

    // An empty or fully filtered map still yields an empty form body, and it is sent as a POST.
    return builder.build();
  }

  @Nullable
  public HttpUrl buildUrl(String baseUrl, String path, Map<String, String> params) {
    HttpUrl url = null;
    try {
      // A parse failure, whether it comes back as null or as IllegalArgumentException, ends as a
      // null URL.
      url = HttpUrl.parse(baseUrl);
    } catch (IllegalArgumentException ignored) {
    }
    if (url != null) {
      // newBuilder resolves path relative to the base and returns null on failure. A base ending
      // in "/v1/" with path "users" gives ".../v1/users", while a base ending in "/v1" has its
      // last segment replaced.
      HttpUrl.Builder urlBuilder = url.newBuilder(path);
      for (Map.Entry<String, String> entry : params.entrySet()) {
        if(urlBuilder != null) {
          // A null value adds a name-only parameter. A null key throws, and requestGet reports
          // that as NullResponseError.
          urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
        }
      }
      return urlBuilder != null ? urlBuilder.build() : null;
    } else {
      return null;
    }
  }

  public final void execute(final Request request, final Callback<Response> callback) {
    // The source is completed by whichever comes first, the OkHttp callback or the token. Later
    // trySet calls do nothing, so the continuation sees one outcome.
    final TaskCompletionSource<ResponseResult> taskSource = new TaskCompletionSource<>();
    final CancellationTokenSource cancellationTokenSourceTimeout = new CancellationTokenSource();
    cancellationTokenSourceTimeout.getToken().register(new LoadCancelTask(taskSource, 0));
    // When the token fires, LoadCancelTask kind 0 cancels the source but requestCall is not
    // cancelled. After a normal completion the token still fires and has no effect.
    cancellationTokenSourceTimeout.cancelAfter(TimeUnit.SECONDS.toMillis(20L));
    Call requestCall = client.newCall(request);
    okhttp3.Callback callbackAdapter = new okhttp3.Callback() {
      @Override
      public void onFailure(Call call, IOException e5) {
        taskSource.trySetError(new NetworkIoError(e5));
      }

      @Override
      public void onResponse(Call call, okhttp3.Response response) {
        try (ResponseBody responseBody = response.body()) {
          // Any status, such as 404, completes as a result that carries the code in Response. A
          // missing body becomes an NPE reported as NetworkException, and try-with-resources
          // closes the body.
          String bodyString = Objects.requireNonNull(responseBody).string();
          taskSource.trySetResult(
              new ResponseResult(
                  CallResult.of(request, bodyString),
                  new Response(bodyString, response.code())
              )
          );
        } catch (Throwable throwable) {
          taskSource.trySetError(new NetworkException(throwable));
        }
      }
    };

    requestCall.enqueue(callbackAdapter);
    // The continuation has no executor, so Bolts' immediate executor usually runs the callback on
    // the thread that completed the source.
    taskSource.getTask().continueWith(new TaskContinuation(callback, 0));
  }

  /**
   * Pairs the CallResult built from the request and body with the Response; TaskContinuation kind
   * 0 passes both to callback.success.
   */
  public static class ResponseResult {

    public final CallResult response;
    public final Response responseData;

    public ResponseResult(CallResult response, Response responseData) {
      this.response = response;
      this.responseData = responseData;
    }
  }

  public static final class LoggingInterceptor implements Interceptor {

    @Override
    public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
      // Any non-IOException is wrapped in an IOException, so OkHttp delivers it to onFailure.
      try {
        final Request request = chain.request();
        long startNs = System.nanoTime();
        LOG.verbose("Requesting %s", request.url());
        Buffer buffer = new Buffer();

        if (request.body() != null) {
          request.body().writeTo(buffer);
          // The body is copied into a separate buffer and decoded with the platform default
          // charset, whatever its content type.
          LOG.verbose("Body %s", buffer.readString(Charset.defaultCharset()));
        }

        okhttp3.Response response = chain.proceed(request);
        // For example, 15,300,000 ns elapsed is logged as 15.3ms.
        long tookNs = System.nanoTime() - startNs;
        try {
          LOG.verbose("Response received for %s in %.1fms code: %s",
              response.request().url(), tookNs / 1e6d, response.code());
        } catch (Throwable throwable) {
          // A failure while logging is itself logged, and the response is still returned.
          LOG.error(throwable, "");
        }
        return response;
      } catch (IOException e) {
        throw e;
      } catch (Throwable throwable) {
        throw new IOException(throwable);
      }
    }

  }

  public static final class ClientConfig {

    /**
     * By default there are no pins and no configurator, which gives an unpinned client with only
     * the built-in settings.
     */
    public Map<String, Set<String>> pins = new HashMap<>();
    @Nullable
    public ClientConfigurator configurator;

  }

  public interface ClientConfigurator {
    /**
     * Computed once when the interface is initialized; getDefaultValue returns 0.
     */
    int DEFAULT_VALUE = getDefaultValue();

    static int getDefaultValue() {
      return 0;
    }

    /**
     * Called at the end of every buildClient, both when the layer is constructed and on each
     * reset.
     */
    void configure(OkHttpClient.Builder builder);
  }

}
