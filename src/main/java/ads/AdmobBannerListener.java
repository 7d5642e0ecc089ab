/*
 * Puts a loaded Admob banner into its container and empties the container when loading fails.
 */
package ads;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class AdmobBannerListener extends AdListener {

    public final AdManager adManager;
    public final ViewGroup container;

    public AdmobBannerListener(AdManager adManager, ViewGroup container) {
        super();
        this.adManager = adManager;
        this.container = container;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        container.removeAllViews();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        container.removeAllViews();
        // A view can have only one parent and addView throws if it already has one, so the banner
        // is detached first. bannerView is read at load time, so a newer banner from a later
        // loadBanner call is the one attached.
        if (adManager.bannerView.getParent() !=null) {
            ((ViewGroup)adManager.bannerView.getParent()).removeView(adManager.bannerView);
        }
        container.addView(adManager.bannerView);
    }
}
