package ads;

import json.JsonKey;

/**
 * Ad unit ids keyed by short JSON names. The second slots and the native banner ids are mapped but
 * have no getters here.
 */
public class AdUnitIds {

    @JsonKey("ad_show_status")
    private int adShowStatus;

    @JsonKey("bnr1")
    private String banner1;
    @JsonKey("bnr2")
    private String banner2;

    @JsonKey("intr1")
    private String interstitial1;
    @JsonKey("intr2")
    private String interstitial2;

    @JsonKey("ntv1")
    private String native1;
    @JsonKey("ntv2")
    private String native2;

    @JsonKey("ntv_bnr1")
    private String nativeBanner1;
    @JsonKey("ntv_bnr2")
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
