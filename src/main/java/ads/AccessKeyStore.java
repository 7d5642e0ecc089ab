/*
 * Wraps one private SharedPreferences file, app_settings, in static fields that the constructor
 * sets. Every getter reads those statics, so the constructor must run before any getter; otherwise
 * preferences is null and the call throws NullPointerException. Several getters are aliases for
 * the same stored value: getHostUrl and getVpnUrl call getHost, getVpnKey calls getCarrierId, and
 * getVpnMode and getNextButtonFlag call getVpnButton.
 */
package ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preference store (remote config, VPN settings, user choices), set up once by
 * MyApp and read through statics.
 */
public class AccessKeyStore {
    public static SharedPreferences preferences;
    /**
     * A single shared editor; changes made through it are kept only after someone calls commit or
     * apply on it.
     */
    public static SharedPreferences.Editor editor;

    public AccessKeyStore(Context context) {
        preferences = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /** VPN partner API host from the remote config. */
    public static String getHost() {
        return preferences.getString("vpn_url", "");
    }

    public static String getHostUrl() {
        return getHost();
    }

    public static String getVpnUrl() {
        return getHost();
    }

    /** VPN carrier id from the remote config. */
    public static String getCarrierId() {
        return preferences.getString("vpn_key", "");
    }

    public static String getVpnKey() {
        return getCarrierId();
    }

    /** Number-lookup API key from the remote config. */
    public static String getAccessKey() {
        return preferences.getString("ACCESS_KEY", "");
    }

    public static int getVpnStatus() {
        return preferences.getInt("VPN_STATUS", 0);
    }

    /** 0: the VPN connects by itself; 1: the user connects with the buttons. */
    public static int getVpnButton() {
        return preferences.getInt("VPN_BUTTON", 0);
    }

    public static int getVpnMode() {
        return getVpnButton();
    }

    public static int getNextButtonFlag() {
        return getVpnButton();
    }

    public static String getDistanceUnit() {
        // Falls back to "Kilo Meters" when no unit has been saved, so code comparing units must
        // use that exact spelling.
        return preferences.getString("distance_unit", "Kilo Meters");
    }
}
