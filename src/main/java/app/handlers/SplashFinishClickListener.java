/*
 * Closes the app from the splash screen on click; finishAffinity finishes this activity and those
 * below it in the task with the same affinity.
 */
package app.handlers;

import android.view.View;

import com.dranolin.currentmobiletrackerlocation.Activity.SplashActivity;

public class SplashFinishClickListener implements View.OnClickListener {
    public final SplashActivity activity;
    public SplashFinishClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finishAffinity();
    }
}
