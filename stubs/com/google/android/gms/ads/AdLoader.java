// Stand-in for Google Mobile Ads' AdLoader: each requested native ad loads and goes to the listener.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.AdDispatch;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;

    AdLoader(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.nativeListener = builder.nativeListener;
        this.adListener = builder.adListener;
    }

    public void loadAd(AdRequest request) {
        loadAds(request, 1);
    }

    /**
     * Posts count loads, and every one fills. The SDK loads at most five and may fill fewer or
     * fail.
     */
    public void loadAds(AdRequest request, int count) {
        for (int i = 0; i < count; i++) {
            final int index = i + 1;
            AdDispatch.post(() -> {
                if (nativeListener == null) {
                    if (adListener != null) {
                        adListener.onAdFailedToLoad(new LoadAdError(0, "No native ad format requested.", "com.google.android.gms.ads"));
                    }
                    return;
                }
                nativeListener.onNativeAdLoaded(new NativeAd(adUnitId, index));
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            });
        }
    }

    public static class Builder {
        final Context context;
        final String adUnitId;
        NativeAd.OnNativeAdLoadedListener nativeListener;
        AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
