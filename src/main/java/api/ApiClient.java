/*
 * Caches one Retrofit instance per base URL in a map and builds it on the first request, with
 * 20-second connect, read and write timeouts and a lenient Gson converter. getClient(String) is
 * synchronized, so two first calls for the same URL at once still build only one client. The
 * no-argument getClient and getInstance both return the lookup client.
 */
package api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit clients of the app's services, one per base URL. Answers are delivered on the main
 * thread.
 */
public class ApiClient {
    /** Number-lookup API. */
    public static final String LOOKUP_BASE_URL = "http://127.0.0.1:18083/";
    /**
     * The unit for all three timeouts, read each time a client is built, so changing it affects
     * only clients built afterwards.
     */
    public static TimeUnit timeUnit = TimeUnit.SECONDS;
    /** The client last built by a screen that builds its own (splash config, currency rates). */
    public static Retrofit retrofit;
    private static final Map<String, Retrofit> clients = new HashMap<>();

    public static synchronized Retrofit getClient(String baseUrl) {
        Retrofit client = clients.get(baseUrl);
        if (client == null) {
            OkHttpClient http = new OkHttpClient.Builder()
                    .connectTimeout(20L, timeUnit)
                    .readTimeout(20L, timeUnit)
                    .writeTimeout(20L, timeUnit)
                    .build();
            Handler main = new Handler(Looper.getMainLooper());
            client = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(http)
                    .callbackExecutor(main::post)
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                    .build();
            clients.put(baseUrl, client);
        }
        return client;
    }

    public static Retrofit getClient() {
        return getClient(LOOKUP_BASE_URL);
    }

    public static Retrofit getInstance() {
        return getClient();
    }
}
