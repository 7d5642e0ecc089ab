/*
 * Gson-mapped app settings: status, policy link, ad show flag, app-open start value, two counters
 * and the platform string. Absent int keys read as 0 and absent strings as null, so getAdPlatform
 * can return null.
 */
package ads;

import com.google.gson.annotations.SerializedName;

public class AppConfig {



    @SerializedName("app_status")
    private String appStatus;

    @SerializedName("policy_link")
    private String policyLink;

    @SerializedName("app_ad_show_status")
    private int adShowStatus;

    @SerializedName("app_open_start")
    private int appOpenStart;

    @SerializedName("counter_main")
    private int counterMain;

    @SerializedName("counter_inner")
    private int counterInner;

    /**
     * Gson matches this key exactly as written, so it must equal the JSON key character for
     * character.
     */
    @SerializedName("ad_plateform")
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
