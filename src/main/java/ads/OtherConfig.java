/*
 * Gson fills the private fields using their SerializedName keys, and the getters only read them
 * back; there are no setters. Any key missing from the JSON leaves its Java default: false, 0 or
 * null.
 */
package ads;

import com.google.gson.annotations.SerializedName;

/**
 * The "other_config" block of the remote config: back-press ads, VPN settings, number-lookup key
 * and the intro-screen count.
 */
public class OtherConfig {
    @SerializedName("back_ads")
    private boolean backAds;
    /**
     * vpnUrl and vpnKey are null, not empty, when the block lacks them, unlike AccessKeyStore's
     * getters, which fall back to "".
     */
    @SerializedName("vpn_url")
    private String vpnUrl;
    @SerializedName("vpn_key")
    private String vpnKey;
    @SerializedName("vpn_button")
    private int vpnButton;
    @SerializedName("vpn_status")
    private int vpnStatus;
    @SerializedName("vpn_close_button")
    private int vpnCloseButton;
    @SerializedName("access_key")
    private String accessKey;
    @SerializedName("navigation_mode")
    private int navigationMode;
    /**
     * A missing retry_limit or server_code reads as 0, so a 0 here cannot be told apart from a key
     * that was never sent.
     */
    @SerializedName("retry_limit")
    private int retryLimit;
    @SerializedName("server_code")
    private int serverCode;

    public boolean isBackAds() {
        return backAds;
    }

    public String getVpnUrl() {
        return vpnUrl;
    }

    public String getVpnKey() {
        return vpnKey;
    }

    public int getVpnButton() {
        return vpnButton;
    }

    public int getVpnStatus() {
        return vpnStatus;
    }

    public int getVpnCloseButton() {
        return vpnCloseButton;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public int getNavigationMode() {
        return navigationMode;
    }

    public int getRetryLimit() {
        return retryLimit;
    }

    public int getServerCode() {
        return serverCode;
    }
}
