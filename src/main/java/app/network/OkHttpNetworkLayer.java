package app.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.b0_2;
import androidx.lifecycle.o_2;

import bolts.CancellationTokenSource;
import bolts.Task;

import callbacks.Callback;

import errors.NetworkException;
import errors.NetworkIoError;
import errors.NullResponseError;

import fa.h_2;
import fa.l_2;

import http.CallResult;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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
import okhttp3.RealCall;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.internal.http.RealInterceptorChain;

import okio.Buffer;
import okio.ByteString;

public class OkHttpNetworkLayer implements NetworkLayer {

  public static final Logger LOG = new Logger("OkHttpNetworkLayer");

  @Nullable
  public final ClientConfigurator configurator;
  @NonNull
  public final Map<String, Set<String>> pins;
  @Nullable
  public j2.e dns;

  public OkHttpClient client;

  public OkHttpNetworkLayer(ClientConfig clientConfig) {
    this.configurator = clientConfig.configurator;
    this.pins = clientConfig.pins;
    this.dns = null;
    this.client = buildClient();
  }

  @Override
  public void reset(){
    // The old client is shut down through client.n before being replaced. Calls already running on
    // it are not re-sent.
    client.n.d();
    client = buildClient();
  }

  public OkHttpClient buildClient() {
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    // An empty pins map builds no CertificatePinner at all. A host whose value is a null set is
    // skipped.
    if (!pins.isEmpty()) {
      List<CertificatePinner.Pin> networkPins = new ArrayList<>();
      for (String sniValue : pins.keySet()) {
        Set<String> pinnedKeys = pins.get(sniValue);
        if (pinnedKeys != null) {
          for (String pin : pinnedKeys) {
            j2.b_2.s(sniValue, "pattern");
            j2.b_2.s(pin, "pin");
            // a pattern is a plain host, "*.host" or "**.host"
            if (!(h_2.A0(sniValue, "*.", false, 2) && l_2.I0(sniValue, "*", 1, false, 4) == -1
                || h_2.A0(sniValue, "**.", false, 2) && l_2.I0(sniValue, "*", 2, false, 4) == -1
                || l_2.I0(sniValue, "*", 0, false, 6) == -1)) {
              // Other shapes, such as a '*' in the middle of a host, throw and abort client
              // construction.
              throw new IllegalArgumentException(b0_2.w("Unexpected pattern: ", sniValue).toString());
            }
            // A pattern that passes the shape check can still fail to canonicalize, and that also
            // throws.
            String canonicalHost = b7.e.g0(sniValue);
            if (canonicalHost == null) {
              throw new IllegalArgumentException(b0_2.w("Invalid pattern: ", sniValue));
            }
            CertificatePinner.Pin networkPin;
            if (h_2.A0(pin, "sha1/", false, 2)) {
              ByteString.Companion companion = ByteString.Companion;
              // The prefix "sha1/" is 5 characters, so substring(5) leaves only the encoded hash.
              // The "sha256/" branch below uses 7.
              String encodedHash = pin.substring(5);
              j2.b_2.n(encodedHash, "(this as java.lang.String).substring(startIndex)");
              ByteString hash = companion.a(encodedHash);
              // A hash string that does not decode stops the build with an exception rather than
              // skipping the pin.
              if (hash == null) {
                j2.b_2.l0();
                throw null;
              }
              networkPin = new CertificatePinner.Pin(canonicalHost, "sha1/", hash);
            } else {
              if (!h_2.A0(pin, "sha256/", false, 2)) {
                throw new IllegalArgumentException(b0_2.w("pins must start with 'sha256/' or 'sha1/': ", pin));
              }
              ByteString.Companion companion = ByteString.Companion;
              String encodedHash = pin.substring(7);
              j2.b_2.n(encodedHash, "(this as java.lang.String).substring(startIndex)");
              ByteString hash = companion.a(encodedHash);
              if (hash == null) {
                j2.b_2.l0();
                throw null;
              }
              networkPin = new CertificatePinner.Pin(canonicalHost, "sha256/", hash);
            }
            networkPins.add(networkPin);
          }
        }
      }
      CertificatePinner certificatePinner = new CertificatePinner(o9.i_2.w0(networkPins), null);
      builder.s = certificatePinner;
    }
    LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
    builder.c.add(loggingInterceptor);
    builder.f = false;
    // Three of these timeouts are 10 seconds and one is 20. execute adds its own separate
    // 20-second cancel on top.
    builder.c(10L, TimeUnit.SECONDS);
    builder.b(10L, TimeUnit.SECONDS);
    builder.a(20L, TimeUnit.SECONDS);
    builder.g(10L, TimeUnit.SECONDS);

    j2.e dns = this.dns;
    if (dns != null) {
      // The constructor sets dns to null, so a resolver takes effect only if it is set before a
      // later buildClient or reset.
      builder.b = dns;
    }

    // The configurator runs last, so it can override pins, timeouts and interceptors set above.
    if (configurator != null) {
      configurator.configure(builder);
    }
    return new OkHttpClient(builder);

  }

  @Override
  public void requestGet(String baseUrl, String path, Map<String, String> params, Callback<Response> callback) {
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
      // Any throwable, including one from execute, is reported as NullResponseError.
      callback.failure(new NullResponseError());
    }

  }

  @Override
  public void requestPost(String baseUrl, String path, Map<String, String> params, Callback<Response> callback) {
    try {
      // POST sends params only in the form body. The URL gets an empty query map.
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
    final List<String> names = new ArrayList<>();
    final List<String> values1 = new ArrayList<>();
    for (Map.Entry<String, String> entry : values.entrySet()) {
      // Entries with a null key or value are dropped. Both lists are appended together, so names
      // and values stay paired by index.
      if (entry.getKey() != null && entry.getValue() != null) {
        String name = entry.getKey();
        String value = entry.getValue();
        j2.b_2.s(name, "name");
        j2.b_2.s(value, "value");
        HttpUrl.Companion companion = HttpUrl.Companion;
        names.add(HttpUrl.Companion.a(companion, name, 0, 0, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true,
            false, null, 91));
        values1.add(HttpUrl.Companion.a(companion, value, 0, 0, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true,
            false, null, 91));
      }
    }

    return new FormBody(names, values1);
  }

  @Nullable
  public HttpUrl buildUrl(String baseUrl, String path, Map<String, String> params) {
    j2.b_2.s(baseUrl, "$this$toHttpUrlOrNull");
    HttpUrl url = null;
    try {
      HttpUrl.Builder parser = new HttpUrl.Builder();
      // A base URL that fails to parse yields null instead of throwing.
      parser.e(null, baseUrl);
      url = parser.build();
    } catch (IllegalArgumentException ignored) {
    }
    if (url != null) {
      HttpUrl.Builder urlBuilder = url.newBuilder(path);
      // Query parameters follow the map's iteration order, which a HashMap does not fix.
      for (Map.Entry<String, String> entry : params.entrySet()) {
        if(urlBuilder != null) {
          urlBuilder.a(entry.getKey(), entry.getValue());
        }
      }
      // A path that newBuilder cannot resolve also yields null, which callers report as
      // NullResponseError.
      return urlBuilder != null ? urlBuilder.build() : null;
    } else {
      return null;
    }
  }

  public final void execute(final Request request, final Callback<Response> callback) {
    final o_2 taskSource = new o_2(3);
    final CancellationTokenSource cancellationTokenSourceTimeout = new CancellationTokenSource();
    // After 20 000 ms the token runs LoadCancelTask with kind 0 on this taskSource, whether or not
    // the call has finished.
    cancellationTokenSourceTimeout.getToken().register(new LoadCancelTask(taskSource, 0));
    cancellationTokenSourceTimeout.cancelAfter(TimeUnit.SECONDS.toMillis(20L));
    Call requestCall = client.newCall(request);
    okhttp3.Callback callbackAdapter = new okhttp3.Callback() {
      @Override
      public void onFailure(Call call, IOException e5) {
        taskSource.h(new NetworkIoError(e5));
      }

      @Override
      public void onResponse(Call call, okhttp3.Response response) {
        // try-with-resources closes the body. A null body throws NullPointerException and is
        // reported as a NetworkException.
        try (ResponseBody responseBody = response.body) {
          String bodyString = Objects.requireNonNull(responseBody).string();
          ((Task) taskSource.m).trySetResult(
              new ResponseResult(
                  CallResult.of(request, bodyString),
                  new Response(bodyString, response.code)
              )
          );
        } catch (Throwable throwable) {
          taskSource.h(new NetworkException(throwable));
        }
      }
    };

    RealCall requestCall2 = (RealCall) requestCall;
    requestCall2.enqueue(callbackAdapter);
    ((Task) taskSource.m).e(
        new TaskContinuation(callback, 0),
        Task.i,
        null
    );
  }

  /**
   * Both fields are built from the same body string read once in onResponse.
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
      try {
        final Request request = ((RealInterceptorChain) chain).request;
        long startNs = System.nanoTime();
        LOG.verbose("Requesting %s", request.b.h());
        Buffer buffer = new Buffer();

        if (request.body != null) {
          // The body is written here for logging and then written again when the request is sent.
          request.body.writeTo(buffer);
          LOG.verbose("Body %s", buffer.readString(Charset.defaultCharset()));
        }

        okhttp3.Response response = ((RealInterceptorChain) chain).proceed(request);
        // Elapsed time is converted to milliseconds, so 12 345 678 ns logs as "12.3ms".
        long tookNs = System.nanoTime() - startNs;
        // A logging failure is caught so the response is still returned.
        try {
          LOG.verbose("Response received for %s in %.1fms code: %s",
              response.request.b, tookNs / 1e6d, response.code);
        } catch (Throwable throwable) {
          LOG.error(throwable, "");
        }
        return response;
      } catch (IOException e) {
        throw e;
      } catch (Throwable throwable) {
        // Interceptors may throw only IOException, so other throwables are wrapped and reach
        // onFailure as a NetworkIoError.
        throw new IOException(throwable);
      }
    }

  }

  public static final class ClientConfig {

    /**
     * The default empty map means no certificate pinning.
     */
    public Map<String, Set<String>> pins = new HashMap<>();
    @Nullable
    public ClientConfigurator configurator;

  }

  public interface ClientConfigurator {
    int DEFAULT_VALUE = getDefaultValue();

    static int getDefaultValue() {
      return 0;
    }

    void configure(OkHttpClient.Builder builder);
  }

}
