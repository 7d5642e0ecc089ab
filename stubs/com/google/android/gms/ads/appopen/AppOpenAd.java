// Stand-in for Google Mobile Ads' AppOpenAd: loads always fill; show covers the activity with a placeholder and dismisses it.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.internal.AdDispatch;

public abstract class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    private FullScreenContentCallback callback;
    private boolean shown;

    public static void load(Context context, String adUnitId, AdRequest request, int orientation, AppOpenAdLoadCallback callback) {
        AdDispatch.post(() -> {
            // Only a null or empty unit id fails here. Every other load fills, unlike the SDK,
            // where a load can fail for network or no fill.
            if (adUnitId == null || adUnitId.isEmpty()) {
                callback.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit id.", "com.google.android.gms.ads"));
                return;
            }
            callback.onAdLoaded(new AppOpenAd() {
                @Override
                public String getAdUnitId() {
                    return adUnitId;
                }
            });
        });
    }

    public abstract String getAdUnitId();

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        shown = AdDispatch.showOnce(activity, shown, callback);
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError error) {
        }
    }
}
