// Stand-in for Audience Network's NativeAd: loads fill with plain texts naming the placement.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd implements Ad {
    private final String placementId;
    private boolean loaded;
    private View registeredView;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    public void loadAd(NativeLoadAdConfig config) {
        NativeAdListener listener = config.listener;
        LoadAds.load(this, listener, () -> loaded = true);
        com.google.android.gms.ads.internal.AdDispatch.post(() -> {
            if (loaded && listener != null) listener.onMediaDownloaded(this);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Fixed texts stand in for the advertiser's content the real SDK returns.
     */
    public String getAdvertiserName() {
        return loaded ? "Ad" : null;
    }

    public String getAdBodyText() {
        return loaded ? "Placement " + placementId : null;
    }

    public String getAdSocialContext() {
        return loaded ? "" : null;
    }

    public String getAdCallToAction() {
        return loaded ? "Open" : null;
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public boolean hasCallToAction() {
        return loaded;
    }

    /**
     * Only keeps the view: no clicks or impressions are tracked and the media and icon views stay
     * empty, unlike the real SDK.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, MediaView iconView, List<View> clickableViews) {
        registeredView = view;
    }

    public void unregisterView() {
        registeredView = null;
    }

    public static class NativeLoadAdConfig {
        final NativeAdListener listener;

        NativeLoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }

    public static class NativeAdLoadConfigBuilder {
        private NativeAdListener listener;

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(listener);
        }
    }
}
