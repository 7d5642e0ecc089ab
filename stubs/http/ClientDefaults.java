// Stand-in for the VPN SDK's default OkHttp client settings.
package http;

import okhttp3.OkHttpClient;

public final class ClientDefaults {
    public static void apply(OkHttpClient.Builder builder) {
        builder.followRedirects(true).followSslRedirects(true).retryOnConnectionFailure(true);
    }
}
