/*
 * Keeps the loaded ads of both networks in one process-wide singleton, so any screen can show what
 * an earlier screen loaded. Interstitials load asynchronously into fields and are reloaded after
 * dismissal. Native ads collect in two lists that AdHelper takes from the front. showInterstitial
 * decides for each place whether an ad appears at all. Every getInstance call replaces the stored
 * context, which the show and banner code casts to Activity.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import app.lottie.AdSettings2;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.List;

public class AdManager {
    public static AdManager instance;
    public Context context;

    public AdView bannerView;
    public InterstitialAd admobInterstitial;
    public AdLoader nativeLoader;
    public ArrayList<com.google.android.gms.ads.nativead.NativeAd> admobNativeAds = new ArrayList<>();

    public NativeAd facebookNativeAd;
    public List<com.facebook.ads.NativeAd> facebookNativeAds = new ArrayList<>();
    public com.facebook.ads.InterstitialAd facebookInterstitial;

    public AdHelper.DismissListener dismissListener;

    /**
     * Creates the singleton lazily with no locking; each later call only swaps in the new context.
     */
    public static AdManager getInstance(Context context) {
        if (instance==null) {
            instance = new AdManager(context);
        } else instance.context = context;
        return instance;
    }

    public AdManager(Context context) {
        this.context = context;
    }

    /**
     * When the ids and flags allow, a new loader that feeds NativeAdCollector replaces
     * nativeLoader. Otherwise any loader left from an earlier call is reused, including the one
     * AdHelper.showNativeAd builds, whose ads go straight to a container instead of the pool.
     */
    public void loadAdmobNative() {
            if (!AdSettings2.nativeUnitId.isEmpty() && AdSettings2.admobEnabled!=0 &&
                    AdSettings2.adsEnabled!=0) {
                nativeLoader = new AdLoader.Builder(context, AdSettings2.nativeUnitId)
                        .forNativeAd(new NativeAdCollector(this))
                        .withAdListener(new AdLoadErrorListener(this))
                        .build();
            }


        if (nativeLoader!=null) {
            // Requests up to two ads in one call; each one arrives separately through the loader's
            // native listener.
            nativeLoader.loadAds(new AdRequest.Builder().build(), 2);
        }
    }

    /**
     * Only creates the ad object and starts no request. Each call replaces facebookNativeAd, so
     * loadFacebookNativeAds ignores any load still pending on the old object.
     */
    public void loadFacebookNative() {
        if (!AdSettings2.facebookNativeId.isEmpty() && AdSettings2.facebookEnabled!=0) {
            facebookNativeAd = new NativeAd(context, AdSettings2.facebookNativeId);
        }
    }

    public void loadAdmobInterstitial() {
        if (!AdSettings2.admobInterstitialId.isEmpty() && AdSettings2.admobEnabled!=0) {
            AdRequest adRequest = new AdRequest.Builder().build();
            // The result arrives later, so a showInterstitial call made right after this one still
            // sees the previous value. A failed load sets the field to null, so showInterstitial
            // skips the ad.
            InterstitialAd.load(context, AdSettings2.admobInterstitialId, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    super.onAdLoaded(interstitialAd);
                    admobInterstitial = interstitialAd;
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    loadAdError.getMessage();
                    admobInterstitial = null;
                }
            });
        }
    }

    public void loadFacebookInterstitial() {
        if (!AdSettings2.facebookInterstitialId.isEmpty() && AdSettings2.facebookEnabled!=0 && AdSettings2.adsEnabled!=0) {
            // Each call builds a new interstitial object and replaces the previous reference; all
            // of these objects share facebookInterstitialListener.
            facebookInterstitial = new com.facebook.ads.InterstitialAd(context, AdSettings2.facebookInterstitialId);

            facebookInterstitial.loadAd(
                    facebookInterstitial.buildLoadAdConfig()
                            .withAdListener(facebookInterstitialListener)
                            .build());

        }
    }

    /**
     * The dismissListener field is read at dismiss time, so the listener stored by the latest
     * showInterstitial call is the one notified.
     */
    public InterstitialAdListener facebookInterstitialListener = new AbstractAdListener() {
        @Override
        public void onError(Ad ad, AdError adError) {
            super.onError(ad, adError);
            adError.getErrorMessage();
            adError.getErrorCode();
        }

        @Override
        public void onInterstitialDisplayed(Ad ad) {
            super.onInterstitialDisplayed(ad);
        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            super.onInterstitialDismissed(ad);
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
            loadFacebookInterstitial();
        }

        @Override
        public void onAdLoaded(Ad ad) {
            super.onAdLoaded(ad);
        }
    };


    /**
     * Places 0, 1 and 2 each pre-increment their own counter in AdSettings2 and show an ad only
     * when that counter is a multiple of the place's interval; an interval of 0 means every call.
     * For example, with interval1 = 3, calls 1 and 2 run the listener at once and call 3 goes on
     * to show. Any other place skips the gate.
     */
    public void showInterstitial(AdHelper.DismissListener listener, int place) {
        dismissListener = listener;

        int counter = 0;
        if (place == 0) {
            counter = ++AdSettings2.counter0;
            if (AdSettings2.interval0 != 0 && counter%AdSettings2.interval0 != 0) {
                if (listener != null)
                    listener.onDismiss();
                return;
            }
        }else if (place == 1) {
            counter = ++AdSettings2.counter1;
            if (AdSettings2.interval1 != 0 && counter%AdSettings2.interval1 != 0) {
                if (listener != null)
                    listener.onDismiss();
                return;
            }
        }else if (place == 2) {
            counter = ++AdSettings2.counter2;
            if (AdSettings2.interval2 != 0 && counter%AdSettings2.interval2 != 0) {
                if (listener != null)
                    listener.onDismiss();
                return;
            }
        }

        if (AdSettings2.adPlatform.contains("Admob")) {
            if (admobInterstitial!=null && AdSettings2.admobEnabled==1) {
                admobInterstitial.setFullScreenContentCallback(new AdmobInterstitialCallback(this, listener));
                // The listener runs later from AdmobInterstitialCallback, which also sets the
                // field to null once the ad has shown, so the same ad is not shown twice.
                admobInterstitial.show((Activity) context);
            } else {
                if (listener != null)
                    listener.onDismiss();
            }
        } else if (AdSettings2.adPlatform.contains("Facebookaudiencenetwork")) {
            dismissListener = listener;
            if (facebookInterstitial!=null && AdSettings2.facebookEnabled==1) {
                // An object that exists but has not finished loading counts as not ready, so the
                // listener runs at once.
                if (facebookInterstitial.isAdLoaded()) {
                    facebookInterstitial.show();
                } else {
                    if (listener != null) listener.onDismiss();
                }
                // This runs whether or not an ad was shown and replaces facebookInterstitial with
                // a new object. The shown ad still reports its dismissal through the shared
                // listener.
                loadFacebookInterstitial();
            } else {
                if (listener != null) listener.onDismiss();
            }
        } else if (listener!=null) listener.onDismiss();
    }


    /**
     * Loads Facebook native ads one after another into facebookNativeAds, and each success starts
     * the next load. The chain stops once the pool holds more than two ads: from an empty pool it
     * reaches 1, 2, then 3 and stops. An error ends the chain because nothing restarts it.
     */
    public final void loadFacebookNativeAds(int count) {

        if (facebookNativeAd == null || facebookNativeAds == null || facebookNativeAds.size() > 2) {
            return;
        }
        // facebookNativeAd is replaced before loading, so the identity check in onAdLoaded accepts
        // only this newest object.
        loadFacebookNative();
        facebookNativeAd.loadAd(facebookNativeAd.buildLoadAdConfig()
                .withAdListener(new NativeAdListener() {
                        @Override
                        public void onMediaDownloaded(Ad ad) {
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            adError.getErrorMessage();
                            adError.getErrorCode();
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            // ignore results of an ad object that has since been replaced
                            if (facebookNativeAd != ad) {
                                return;
                            }
                            facebookNativeAds.add((NativeAd) ad);
                            facebookNativeAds.size();
                            loadFacebookNativeAds(1);
                        }
                        @Override
                        public void onAdClicked(Ad ad) {
                        }
                        @Override
                        public void onLoggingImpression(Ad ad) {
                        }
                    }).build());
    }



}
