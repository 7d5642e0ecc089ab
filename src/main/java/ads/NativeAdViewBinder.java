/*
 * Both public methods hand off to bind with a different layout resource, so both layouts must
 * contain ad_headline and ad_call_to_action, while ad_body may be left out. Each call inflates a
 * new NativeAdView and clears the container first, so a slot only ever holds the latest ad.
 */
package ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranolin.currentmobiletrackerlocation.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Puts one AdMob native ad into a slot: inflates the small or large native layout, fills its
 * texts and replaces the slot's content with it.
 */
public class NativeAdViewBinder {
    public final Context context;

    public NativeAdViewBinder(Context context) {
        this.context = context;
    }

    public void bindSmall(NativeAd nativeAd, ViewGroup container) {
        bind(nativeAd, container, R.layout.layout_ads_native_admob_small);
    }

    public void bindLarge(NativeAd nativeAd, ViewGroup container) {
        bind(nativeAd, container, R.layout.layout_ads_native_admob);
    }

    private void bind(NativeAd nativeAd, ViewGroup container, int layout) {
        NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(layout, container, false);
        TextView headline = adView.findViewById(R.id.ad_headline);
        TextView body = adView.findViewById(R.id.ad_body);
        TextView callToAction = adView.findViewById(R.id.ad_call_to_action);
        headline.setText(nativeAd.getHeadline());
        // The body view may be missing from a layout, so its text is set only when it is found;
        // the headline and call-to-action views would throw if missing.
        if (body != null) {
            body.setText(nativeAd.getBody());
        }
        callToAction.setText(nativeAd.getCallToAction());
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(callToAction);
        // setNativeAd is called after the asset views are registered, because the SDK uses the
        // registered views for click and impression tracking.
        adView.setNativeAd(nativeAd);
        container.removeAllViews();
        container.addView(adView);
    }
}
