/*
 * Attaches a loaded Facebook banner to its container. Each listener captures its own banner view,
 * so each load attaches that view and no other.
 */
package ads;

import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

public class FacebookBannerListener implements AdListener {

    public final AdView adView;
    public final ViewGroup container;

    public FacebookBannerListener(AdManager adManager, ViewGroup container, AdView adView) {
        this.container = container;
        this.adView = adView;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        container.removeAllViews();
        // The view is detached first because it can have only one parent. A load error leaves the
        // container as it was, since onError does nothing.
        if (adView.getParent() !=null) {
            ((ViewGroup)adView.getParent()).removeView(adView);
        }
        container.addView(adView);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }


}
