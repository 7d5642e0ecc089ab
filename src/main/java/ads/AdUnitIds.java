/*
 * Another Gson-mapped set of ad unit values. Besides the banner, interstitial and native pairs, it
 * has two native-banner fields and no app id or app-open entry. Missing keys leave ints at 0 and
 * strings at null.
 */
package ads;

import com.google.gson.annotations.SerializedName;

public class AdUnitIds {

    @SerializedName("ad_show_status")
    private int adShowStatus;

    @SerializedName("bnr1")
    private String banner1;
    @SerializedName("bnr2")
    private String banner2;

    @SerializedName("intr1")
    private String interstitial1;
    @SerializedName("intr2")
    private String interstitial2;

    @SerializedName("ntv1")
    private String native1;
    @SerializedName("ntv2")
    private String native2;

    @SerializedName("ntv_bnr1")
    private String nativeBanner1;
    @SerializedName("ntv_bnr2")
    private String nativeBanner2;

    public int getAdShowStatus() {
        return adShowStatus;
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
