/*
 * Caches at most one AdMob app open ad together with its load time, and gates every load and show
 * on flags in AdSettings2. The constructor registers the manager for activity callbacks, which
 * track the current activity, and for process lifecycle events. Process onStart then shows the
 * cached ad on any current activity except SplashActivity and IncomingDialog. The static
 * isShowingAd flag is shared by onStart and showAd to prevent overlapping shows, and a dismissed
 * ad is cleared and a new one preloaded.
 */
package com.dranolin.currentmobiletrackerlocation.AdUtil;

import app.lottie.AdSettings2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.dranolin.currentmobiletrackerlocation.Activity.SplashActivity;
import com.dranolin.currentmobiletrackerlocation.PhoneState.IncomingDialog;

import java.util.Date;
import java.util.Objects;

import ads.AppOpenCallback;
import ads.ConnectionListener;

/**
 * Shows the app open ad when the app comes to the foreground in onStart, and on demand through
 * showAdIfAvailable.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver, DefaultLifecycleObserver {

    /**
     * appOpenAd and loadTime are set together in each load callback, and isAdAvailable reads them
     * as a pair.
     */
    public final MyApp myApplication;
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public static boolean isShowingAd = false;
    public long loadTime = 0;
    /**
     * Set in onActivityStarted and onActivityResumed, and used as the host for every show call.
     */
    public Activity currentActivity;

    public AppOpenManager(MyApp myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Returns early while a cached ad is under four hours old, so an expired ad gets replaced. A
     * failed load leaves appOpenAd as it was. The call is asynchronous, so the ad is not ready
     * when this method returns.
     */
    public void loadAd() {
        if (isAdAvailable()) {
            return;
        }

        if (AdSettings2.appOpenFlag == 0) {
            return;
        }

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                super.onAdLoaded(ad);
                appOpenAd = ad;
                loadTime = (new Date()).getTime();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Objects.toString(loadAdError);
            }


        };
        // Each request gives up its HTTP fetch after 10000 ms, which is ten seconds.
        AdRequest request = new AdRequest.Builder()
                .setHttpTimeoutMillis(10000)
                .build();
        AppOpenAd.load(
                myApplication, AdSettings2.appOpenId, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);

    }

    /**
     * Gives the listener one outcome. Any of the three flags at 0 gives an immediate onFailure. A
     * cached ad is shown directly. Otherwise an ad is loaded and shown on arrival, and a load
     * failure gives onFailure.
     */
    public void showAdIfAvailable(final ConnectionListener listener) {

        if (AdSettings2.showAdsFlag == 0    ||    AdSettings2.appOpenFlag  == 0  || AdSettings2.appOpenShowFlag == 0) {
            listener.onFailure();
            return;
        }
        if (isAdAvailable()) {
            showAd(listener);
        } else {
            // This replaces the loadCallback field, so the field always holds the callback of the
            // most recent request.
            loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    super.onAdLoaded(ad);
                    appOpenAd = ad;
                    loadTime = (new Date()).getTime();
                    showAd(listener);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Objects.toString(loadAdError);
                    isShowingAd = false;
                    listener.onFailure();
                }
            };

            AdRequest request = new AdRequest.Builder().setHttpTimeoutMillis(10000).build();
            AppOpenAd.load(
                    myApplication, AdSettings2.appOpenId, request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        }
    }

    /**
     * For example, an ad loaded at time t is usable at t plus 3 hours but not at t plus 14400000
     * ms.
     */
    public boolean isAdAvailable() {
        // a loaded ad is used for at most four hours
        return appOpenAd != null && (new Date()).getTime() - this.loadTime < 14400000L;
    }

    @Override
    public void onStart(LifecycleOwner owner) {

        // The first check needs both a tracked activity and one that is not a splash or
        // incoming-call screen, so no ad is shown over those two.
        if (currentActivity != null && !(currentActivity instanceof SplashActivity)  && !(currentActivity instanceof IncomingDialog)){
            if (!isShowingAd) {
                if (!isShowingAd && isAdAvailable()) {
                    // AppOpenCallback receives this manager, so its handling of dismissal and
                    // errors can reach the shared ad state.
                    AppOpenCallback fullScreenContentCallback =
                            new AppOpenCallback(this);
                    appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                    appOpenAd.show(currentActivity);
                } else {
                   // When no ad is usable, this start only preloads one for a later start.
                   loadAd();
                }
            }
        }

    }
    /**
     * With an ad already on screen or none usable, the listener gets onComplete at once, so
     * callers go on as if an ad had finished.
     */
    public final void showAd(final ConnectionListener listener) {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (isShowingAd || !isAdAvailable()) {
            listener.onComplete();
            return;
        }

        FullScreenContentCallback fullScreenContentCallback =
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // The ad is cleared before loadAd runs. Otherwise isAdAvailable would
                        // still see it and the preload would return early.
                        appOpenAd = null;
                        isShowingAd = false;
                        loadAd();
                        listener.onComplete();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Objects.toString(adError);
                        // appOpenAd is kept after a failed show, so a later call may try the same
                        // ad again while it is under four hours old.
                        listener.onFailure();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Set only once the ad is really on screen, which blocks onStart and later
                        // showAd calls.
                        isShowingAd = true;
                    }
                };

        appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
        appOpenAd.show(currentActivity);

    }


    @Override
    public void onCreate(LifecycleOwner owner) {

    }


    @Override
    public void onResume(LifecycleOwner owner) {

    }

    @Override
    public void onPause(LifecycleOwner owner) {

    }

    @Override
    public void onStop(LifecycleOwner owner) {

    }

    @Override
    public void onDestroy(LifecycleOwner owner) {

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Both started and resumed update the field, so it follows the activity most recently
        // brought forward.
        currentActivity = activity;

    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared on every destroy, so onStart shows nothing until the next start or resume sets it
        // again.
        currentActivity = null;
    }

}
