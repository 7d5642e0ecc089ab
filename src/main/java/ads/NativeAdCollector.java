/*
 * Appends every loaded Admob native ad to AdManager.admobNativeAds, where AdHelper.showNativeAd
 * takes them from index 0 in arrival order.
 */
package ads;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdCollector implements NativeAd.OnNativeAdLoadedListener {

    public final AdManager adManager;

    public NativeAdCollector(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        adManager.admobNativeAds.add(nativeAd);
    }
}
