/*
 * Holds one set of ad settings that Gson fills from the JSON keys named in each @SerializedName.
 * An absent key leaves an int at 0 and a String at null. Callers read the values through the
 * getters; the class runs no logic of its own.
 */
package ads;

import com.google.gson.annotations.SerializedName;

public class AdConfig {
 @SerializedName("ad_show_status")
    private int adShowStatus;

 @SerializedName("app_id")
    private String appId;

 @SerializedName("bnr1")
    private String banner1;
 @SerializedName("bnr2")
    private String banner2;

 @SerializedName("intr1")
    private String interstitial1;
 @SerializedName("intr2")
    private String interstitial2;

 @SerializedName("app_open1")
    private String appOpen1;

 @SerializedName("ntv1")
    private String native1;
 @SerializedName("ntv2")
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
