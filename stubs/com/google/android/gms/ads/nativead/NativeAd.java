// Stand-in for Google Mobile Ads' NativeAd: plain texts naming the ad unit and slot.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    private final String adUnitId;
    private final int index;

    public NativeAd(String adUnitId, int index) {
        this.adUnitId = adUnitId;
        this.index = index;
    }

    /**
     * These texts are fixed here; the SDK returns the ad's own assets.
     */
    public String getHeadline() {
        return "Ad " + index;
    }

    public String getBody() {
        return "Ad unit " + adUnitId;
    }

    public String getCallToAction() {
        return "Open";
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
