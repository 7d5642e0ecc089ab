/*
 * Gives screens static entry points that pick an ad network from AdSettings2 and pass the work to
 * the AdManager singleton. The platform string is tested for "Admob" first, so a value that
 * contains both network names takes the Admob path. Interstitials go through
 * AdManager.showInterstitial with a place number that selects which counter and interval gate the
 * ad, and the DismissListener lets callers resume their flow. Native ads are taken from
 * AdManager's pooled lists, which are topped up when fewer than two remain. Banners are built
 * fresh on each call and join their container only once loaded.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.dranolin.currentmobiletrackerlocation.R;

import app.lottie.AdSettings2;
import model.AdItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AdHelper {
    public static ArrayList<AdItem> ads;


    /**
     * Starts filling the native pools before the first showNativeAd call. It does nothing when ads
     * are disabled or when the platform names neither network.
     */
    public static void preloadAds(Context context) {
        if (AdSettings2.adsEnabled == 0) {
            return;
        }

        if (AdSettings2.adPlatform.contains("Admob")) {
            AdManager.getInstance(context).loadAdmobNative();
        } else if (AdSettings2.adPlatform.contains("Facebookaudiencenetwork")) {
            // loadFacebookNative must run first because it creates facebookNativeAd, and
            // loadFacebookNativeAds returns at once while that object is null.
            AdManager adManager = AdManager.getInstance(context);
            adManager.loadFacebookNative();
            adManager.loadFacebookNativeAds(0);
        }

    }


    /**
     * Place 0, so counter0 and interval0 decide whether an ad is shown or the listener is called
     * straight away.
     */
    public static void showInterstitial(Context context, DismissListener dismissListener) {
            AdManager.getInstance(context).showInterstitial(dismissListener, 0);
    }
    /** Exit-dialog ad: place 1, so counter1 and interval1 decide whether an ad is shown. */
    public static void showAd(Context context, DismissListener dismissListener) {
        AdManager.getInstance(context).showInterstitial(dismissListener, 1);
    }

    /**
     * When the stored back_ads flag is false, the listener runs at once and counter2 is not
     * advanced. The flag counts as true when it was never set.
     */
    public static void showBackAd(final Context context, DismissListener dismissListener) {
        if (AccessKeyStore.preferences.getBoolean("back_ads", true)) {
            AdManager.getInstance(context).showInterstitial(dismissListener, 2);
        } else
            dismissListener.onDismiss();
    }

    /**
     * Runs when the caller may continue, either after an ad closes or at once when no ad is shown.
     */
    public interface DismissListener {
        void onDismiss();
    }


    /**
     * Builds a new banner on each call and replaces AdManager.bannerView. The view joins
     * bannerContainer only when its listener reports a load, so the container keeps its old
     * content until then. The Admob path casts AdManager's context to Activity, so the latest
     * getInstance caller must be an Activity.
     */
    public static void loadBanner(Context context, ViewGroup bannerContainer) {
        if (AdSettings2.adsEnabled == 0) {
            return;
        }

        if (AdSettings2.adPlatform.contains("Admob") && AdSettings2.admobEnabled==1) {
            AdManager adManager = AdManager.getInstance(context);
            adManager.bannerView = new AdView(adManager.context);
            adManager.bannerView.setAdUnitId(AdSettings2.admobBannerId);
            adManager.bannerView.setAdListener(new AdmobBannerListener(adManager, bannerContainer));
            AdRequest adRequest = new AdRequest.Builder().build();
            // adaptive banner sized to the screen width in dp
            Display display = ((Activity) adManager.context).getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            // Converts pixels to dp for the adaptive size; for example, 1080 px at density 3.0
            // gives 360 dp, and the cast drops any fraction.
            int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(adManager.context,
                    adWidth);
            adManager.bannerView.setAdSize(adSize);
            adManager.bannerView.loadAd(adRequest);
        } else if (AdSettings2.adPlatform.contains("Facebookaudiencenetwork") && AdSettings2.facebookEnabled==1) {
            AdManager adManager = AdManager.getInstance(context);
            // The Facebook banner uses a fixed 50 dp height instead of an adaptive size. Its
            // listener holds this view so it can attach it after the load.
            com.facebook.ads.AdView adView = new com.facebook.ads.AdView(adManager.context, AdSettings2.facebookBannerId,
                    com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            FacebookBannerListener listener = new FacebookBannerListener(adManager, bannerContainer, adView);
            adView.loadAd(adView.buildLoadAdConfig().withAdListener(listener).build());
        }
    }

    /**
     * Shows one native ad in container with the small or large layout. A null container is
     * allowed, but a pooled ad is still removed from the pool without being shown.
     */
    public static void showNativeAd(Context context, ViewGroup container, boolean small) {
        if (AdSettings2.adsEnabled == 0) {
            if (container != null) {
                container.setVisibility(View.GONE);
            }
            return;
        }

        if (AdSettings2.adPlatform.contains("Admob")) {
            if (container != null) {
                container.setVisibility(View.VISIBLE);
            }
            AdManager adManager = AdManager.getInstance(context);
            ArrayList<NativeAd> admobNativeAds = adManager.admobNativeAds;
            // The refill check runs before the ad is taken, so a pool of one both starts a load of
            // two more and is left empty until they arrive.
            if (admobNativeAds != null && admobNativeAds.size() != 0) {
                if (adManager.admobNativeAds.size() < 2) {
                    adManager.loadAdmobNative();
                }
                // Ads are taken from the front, and NativeAdCollector appends at the back, so they
                // come out in arrival order.
                NativeAd nativeAd = adManager.admobNativeAds.get(0);
                if (container != null) {
                    if (small) {
                        new NativeAdViewBinder(adManager.context).bindSmall(nativeAd, container);
                    } else {
                        new NativeAdViewBinder(adManager.context).bindLarge(nativeAd, container);
                    }
                }
                adManager.admobNativeAds.remove(0);
            } else {
                // nothing cached: load one ad straight into the container
                Context adContext = adManager.context;
                // This direct load binds the ad through NativeAdBinderListener as soon as it
                // arrives instead of pooling it. It also overwrites adManager.nativeLoader, which
                // loadAdmobNative may reuse later.
                if (!AdSettings2.nativeUnitId.isEmpty() && AdSettings2.admobEnabled != 0 && AdSettings2.adsEnabled != 0) {
                    (adManager.nativeLoader = new AdLoader.Builder(adContext, AdSettings2.nativeUnitId)
                            .forNativeAd(new NativeAdBinderListener(adManager, container, small, adContext))
                            .withAdListener(new NativeLoadErrorListener(adManager)).build())
                            .loadAd(new AdRequest.Builder().build());
                }
            }
        } else if (AdSettings2.adPlatform.contains("Facebookaudiencenetwork")) {
            if (container != null) {
                container.setVisibility(View.VISIBLE);
            }
            AdManager adManager = AdManager.getInstance(context);
            List<com.facebook.ads.NativeAd> facebookNativeAds = adManager.facebookNativeAds;
            if (facebookNativeAds != null && facebookNativeAds.size() != 0) {
                // As in the Admob path, the refill check runs before the ad is taken, so a pool of
                // one starts another load chain.
                if (adManager.facebookNativeAds.size() < 2) {
                    adManager.loadFacebookNativeAds(2);
                }
                com.facebook.ads.NativeAd nativeAd = adManager.facebookNativeAds.get(0);
                Objects.toString(nativeAd);
                if (container != null) {
                    if (small) {
                        Context adContext = adManager.context;
                        container.setVisibility(View.VISIBLE);
                        // Detaches the ad from any view it was registered with before binding it
                        // to the newly inflated layout.
                        nativeAd.unregisterView();
                        // The layout is inflated without a parent and then added, after
                        // removeAllViews clears whatever the container showed before.
                        View adView = LayoutInflater.from(adContext).inflate(R.layout.layout_ads_native_facebook_small, null);
                        container.removeAllViews();
                        container.addView(adView);
                        NativeAdLayout nativeAdLayout = (NativeAdLayout) adView.findViewById(R.id.nativview);
                        LinearLayout adChoicesContainer = (LinearLayout) adView.findViewById(R.id.ad_choices_container);
                        // The AdOptionsView goes at index 0 of the emptied ad_choices_container
                        // inside the NativeAdLayout.
                        AdOptionsView adOptionsView = new AdOptionsView(adContext, nativeAd, nativeAdLayout);
                        adChoicesContainer.removeAllViews();
                        adChoicesContainer.addView(adOptionsView, 0);
                        MediaView nativeAdIcon = (MediaView) adView.findViewById(R.id.native_ad_icon);
                        TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
                        MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
                        TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
                        TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
                        TextView sponsoredLabel = (TextView) adView.findViewById(R.id.native_ad_sponsored_label);
                        TextView nativeAdCallToAction = (TextView) adView.findViewById(R.id.native_ad_call_to_action);
                        nativeAdTitle.setText(nativeAd.getAdvertiserName());
                        nativeAdBody.setText(nativeAd.getAdBodyText());
                        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                        // Without a call to action, the button is set to INVISIBLE, so it keeps
                        // its space instead of collapsing.
                        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
                        // The title, body, call to action, icon and social context are clickable.
                        // The media view is passed separately and is not in this list.
                        ArrayList<View> clickableViews = new ArrayList<>();
                        clickableViews.add(nativeAdTitle);
                        clickableViews.add(nativeAdBody);
                        clickableViews.add(nativeAdCallToAction);
                        clickableViews.add(nativeAdIcon);
                        clickableViews.add(nativeAdSocialContext);
                        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
                    } else {
                        Context adContext = adManager.context;
                        container.setVisibility(View.VISIBLE);
                        nativeAd.unregisterView();
                        // The large branch repeats the small one step for step; only the inflated
                        // layout resource differs.
                        View adView = LayoutInflater.from(adContext).inflate(R.layout.layout_ads_native_facebook, null);
                        container.removeAllViews();
                        container.addView(adView);
                        NativeAdLayout nativeAdLayout = (NativeAdLayout) adView.findViewById(R.id.nativview);
                        LinearLayout adChoicesContainer = (LinearLayout) adView.findViewById(R.id.ad_choices_container);
                        AdOptionsView adOptionsView = new AdOptionsView(adContext, nativeAd, nativeAdLayout);
                        adChoicesContainer.removeAllViews();
                        adChoicesContainer.addView(adOptionsView, 0);
                        MediaView nativeAdIcon = (MediaView) adView.findViewById(R.id.native_ad_icon);
                        TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
                        MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
                        TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
                        TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
                        TextView sponsoredLabel = (TextView) adView.findViewById(R.id.native_ad_sponsored_label);
                        TextView nativeAdCallToAction = (TextView) adView.findViewById(R.id.native_ad_call_to_action);
                        nativeAdTitle.setText(nativeAd.getAdvertiserName());
                        nativeAdBody.setText(nativeAd.getAdBodyText());
                        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
                        ArrayList<View> clickableViews = new ArrayList<>();
                        clickableViews.add(nativeAdTitle);
                        clickableViews.add(nativeAdBody);
                        clickableViews.add(nativeAdCallToAction);
                        clickableViews.add(nativeAdIcon);
                        clickableViews.add(nativeAdSocialContext);
                        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
                    }
                }
                // The ad is removed only after binding, so an exception while binding leaves it at
                // the front of the pool.
                adManager.facebookNativeAds.remove(0);
            }
        } else {
            // A platform that names neither network hides the container.
            if (container != null) {
                container.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Here each network also needs its enabled flag to equal 1, while the AdManager load methods
     * only test for non-zero.
     */
    public static void preloadInterstitial (Context context) {
        if (AdSettings2.adsEnabled == 0) {
            return;
        }
        if (AdSettings2.adPlatform.contains("Admob") && AdSettings2.admobEnabled==1) {
            AdManager.getInstance(context).loadAdmobInterstitial();
        } else if (AdSettings2.adPlatform.contains("Facebookaudiencenetwork") && AdSettings2.facebookEnabled==1) {
            AdManager.getInstance(context).loadFacebookInterstitial();
        }

    }

    /**
     * Loads into bottom_banner_container only when AdSettings2.bottomBannerEnabled is set;
     * loadBannerInActivity below skips that check.
     */
    public static void loadBannerIfEnabled(Activity context) {
        if (AdSettings2.bottomBannerEnabled) {
            loadBanner(context, context.findViewById(R.id.bottom_banner_container));
        }
    }
    public static void loadBannerInActivity(Activity context) {
        loadBanner(context, context.findViewById(R.id.bottom_banner_container));
    }

    public static void showNativeAdsView(Activity context) {
        showNativeAd(context, context.findViewById(R.id.adsNative), false);
    }

    /**
     * Uses the same bottom_banner_container as the banner methods, with the small native layout.
     */
    public static void showBottomNativeAd(Activity context) {
        showNativeAd(context, context.findViewById(R.id.bottom_banner_container), true);
    }
}
