package ads;

import json.JsonKey;

/**
 * Per-network ad unit ids mapped from short JSON keys. Only the first banner, interstitial and
 * native ids and the app-open id have getters.
 */
public class AdConfig {
 @JsonKey("ad_show_status")
    private int adShowStatus;

 @JsonKey("app_id")
    private String appId;

 @JsonKey("bnr1")
    private String banner1;
 @JsonKey("bnr2")
    private String banner2;

 @JsonKey("intr1")
    private String interstitial1;
 @JsonKey("intr2")
    private String interstitial2;

 @JsonKey("app_open1")
    private String appOpen1;

 @JsonKey("ntv1")
    private String native1;
 @JsonKey("ntv2")
    private String native2;

    public int getAdShowStatus() {
        return adShowStatus;
    }

    public String getAppOpen1() {
        return appOpen1;
    }

    public String getBanner1() {
        return banner1;
    }

    public String getInterstitial1() {
        return interstitial1;
    }

    public String getNative1() {
        return native1;
    }
}
