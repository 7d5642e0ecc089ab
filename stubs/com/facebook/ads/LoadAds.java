// Stand-in helper of the Audience Network stand-in: delivers load results on the main looper.
package com.facebook.ads;

import com.google.android.gms.ads.internal.AdDispatch;

final class LoadAds {
    private LoadAds() {
    }

    /**
     * No server is asked; only a missing placement id fails.
     */
    static void load(Ad ad, AdListener listener, Runnable onLoaded) {
        AdDispatch.post(() -> {
            String id = ad.getPlacementId();
            if (id == null || id.isEmpty()) {
                if (listener != null) listener.onError(ad, new AdError(1002, "Invalid placement id"));
                return;
            }
            onLoaded.run();
            if (listener != null) listener.onAdLoaded(ad);
        });
    }
}
