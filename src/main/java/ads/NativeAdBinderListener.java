/*
 * Binds each Admob native ad to the container as soon as it loads instead of pooling it, using the
 * small or large layout chosen at construction. The context is captured when the listener is built
 * rather than read from AdManager later, and a null container means the ad is not shown.
 */
package ads;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdBinderListener implements NativeAd.OnNativeAdLoadedListener {

    public final ViewGroup container;
    public final boolean useSmallLayout;
    public final Context context;

    public NativeAdBinderListener(AdManager adManager, ViewGroup container, boolean small, Context context) {
        this.container = container;
        this.useSmallLayout = small;
        this.context = context;

    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        if (container != null) {
            if (useSmallLayout) {
                new NativeAdViewBinder(context).bindSmall(nativeAd, container);
            }else new NativeAdViewBinder(context).bindLarge(nativeAd, container);
        }
    }
}
