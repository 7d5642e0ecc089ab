/*
 * When the ad is dismissed, starts the Intent that was built by the caller from
 * First_StartActivity. The destination is therefore fixed when the listener is created.
 */
package app.handlers;

import android.content.Intent;

import ads.AdHelper;

import com.dranolin.currentmobiletrackerlocation.Activity.First_StartActivity;

public class FirstStartDismissListener implements AdHelper.DismissListener {
    public final First_StartActivity activity;
    public final Intent intent;

    public FirstStartDismissListener(First_StartActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onDismiss() {
        activity.startActivity(intent);
    }
}
