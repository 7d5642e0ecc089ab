/*
 * Opens ActivityConnectVPNDialog from the splash screen however the connection attempt ends: at
 * once on completion, or after a delay on failure.
 */
package app.handlers;

import android.content.Intent;
import android.os.Handler;

import ads.ConnectionListener;

import com.dranolin.currentmobiletrackerlocation.Activity.ActivityConnectVPNDialog;
import com.dranolin.currentmobiletrackerlocation.Activity.SplashActivity;

public class VpnDialogListener implements ConnectionListener {
    public final SplashActivity activity;
    public VpnDialogListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        Intent intent = new Intent(activity.currentActivity, ActivityConnectVPNDialog.class);
        activity.startActivity(intent);
    }

    @Override
    public void onFailure() {
        // new Handler() binds to the calling thread's Looper, so onFailure must run on a thread
        // that has one; the dialog activity starts 2000 ms after the failure.
        new Handler()
                .postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(activity.currentActivity, ActivityConnectVPNDialog.class);
                        activity.startActivity(intent);
                    }
                }, 2000);
    }
}
