/*
 * Provides one shared configurator whose configure method reads NetworkDefaults.DEFAULT_CODE and
 * makes no builder calls, so the client keeps the settings made before the hook.
 */
package app.network;

import okhttp3.OkHttpClient;

// leaves the client builder unchanged
public final class DefaultClientConfigurator implements OkHttpNetworkLayer.ClientConfigurator {
    public static final DefaultClientConfigurator INSTANCE = new DefaultClientConfigurator();

    @Override
    public final void configure(OkHttpClient.Builder builder) {
        int code = NetworkDefaults.DEFAULT_CODE;
    }
}
