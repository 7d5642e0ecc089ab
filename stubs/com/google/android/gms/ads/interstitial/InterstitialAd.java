// Stand-in for Google Mobile Ads' InterstitialAd: loads always fill; show covers the activity with a placeholder and dismisses it.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.internal.AdDispatch;

public abstract class InterstitialAd {
    private FullScreenContentCallback callback;
    private boolean shown;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Every load fills, even with a null or empty unit id; the SDK can report load failures.
        AdDispatch.post(() -> callback.onAdLoaded(new InterstitialAd() {
            @Override
            public String getAdUnitId() {
                return adUnitId;
            }
        }));
    }

    public abstract String getAdUnitId();

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return callback;
    }

    public void show(Activity activity) {
        shown = AdDispatch.showOnce(activity, shown, callback);
    }
}
