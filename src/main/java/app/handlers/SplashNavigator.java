/*
 * Runs when the VPN connect step reports it has finished: it preloads the interstitial and other
 * ads, stores the application's app-open ad manager on the splash activity and shows an app-open
 * ad. When the ad completes, GetStartActivity opens at once; when it fails, it opens after a 2000
 * ms delay through a Handler. The application object must be a MyApp for the cast to succeed.
 */
package app.handlers;

import android.content.Intent;
import android.os.Handler;

import com.dranolin.currentmobiletrackerlocation.Activity.GetStartActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.SplashActivity;
import com.dranolin.currentmobiletrackerlocation.AdUtil.MyApp;

import ads.ConnectionListener;
import vpn.VpnConnectCallback;

public class SplashNavigator implements VpnConnectCallback {
    public final SplashActivity activity;

    public SplashNavigator(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        ads.AdHelper.preloadInterstitial(activity);
        ads.AdHelper.preloadAds(activity);
        activity.appOpenManager = ((MyApp) activity.getApplicationContext()).appOpenManager;
        activity.appOpenManager.showAd(
                new ConnectionListener() {
                    @Override
                    public void onComplete() {
                        // The intent is built from the activity's currentActivity field but
                        // started from the splash activity itself.
                        Intent intent = new Intent(activity.currentActivity, GetStartActivity.class);
                        activity.startActivity(intent);
                    }

                    @Override
                    public void onFailure() {

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(activity.currentActivity, GetStartActivity.class);
                                activity.startActivity(intent);
                            }
                        }, 2000);
                    }
                }
        );
    }
}
