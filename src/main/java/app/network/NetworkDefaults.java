/*
 * Holds a zero default code, and its static block also reads the configurator's DEFAULT_VALUE.
 */
package app.network;

public final class NetworkDefaults {
    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
        int defaultValue = OkHttpNetworkLayer.ClientConfigurator.DEFAULT_VALUE;
    }
}
