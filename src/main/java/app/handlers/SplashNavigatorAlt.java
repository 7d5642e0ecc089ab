/*
 * When the VPN connect step finishes, this callback warms up the interstitial and other ads,
 * copies the app-open manager from the MyApp application onto the splash activity and shows an
 * app-open ad. Both outcomes lead to GetStartActivity: completion starts it right away, while
 * failure waits 2000 ms on a Handler first. If the application object is not a MyApp, the cast
 * throws.
 */
package app.handlers;

import android.content.Intent;
import android.os.Handler;

import com.dranolin.currentmobiletrackerlocation.Activity.GetStartActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.SplashActivity;
import com.dranolin.currentmobiletrackerlocation.AdUtil.MyApp;

import ads.ConnectionListener;
import vpn.VpnConnectCallback;

public class SplashNavigatorAlt implements VpnConnectCallback {
    public final SplashActivity activity;

    public SplashNavigatorAlt(SplashActivity activity) {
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
                        // Uses currentActivity as the intent's context, while the splash activity
                        // performs the start.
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
