package ads;

import json.JsonKey;

/**
 * App-wide settings read from the config payload: status, policy link, counters and ad platform.
 */
public class AppConfig {



    @JsonKey("app_status")
    private String appStatus;

    @JsonKey("policy_link")
    private String policyLink;

    @JsonKey("app_ad_show_status")
    private int adShowStatus;

    @JsonKey("app_open_start")
    private int appOpenStart;

    @JsonKey("counter_main")
    private int counterMain;

    @JsonKey("counter_inner")
    private int counterInner;

    /**
     * The key is spelled ad_plateform and must match the payload exactly, so leave the spelling as
     * it is.
     */
    @JsonKey("ad_plateform")
    private String adPlatform;

    public String getAdPlatform() {
        return adPlatform;
    }

    public int getAdShowStatus() {
        return adShowStatus;
    }

    public int getAppOpenStart() {
        return appOpenStart;
    }

    public int getCounterInner() {
        return counterInner;
    }

    public int getCounterMain() {
        return counterMain;
    }

    public String getPolicyLink() {
        return policyLink;
    }
}
