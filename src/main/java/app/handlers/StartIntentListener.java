/*
 * Starts an intent built by the caller once an ad is dismissed. The caller decides the destination
 * and the extras, while this listener only delays the launch.
 */
package app.handlers;

import android.content.Intent;

import ads.AdHelper;

import com.dranolin.currentmobiletrackerlocation.Activity.Second_StartActivity;

public class StartIntentListener implements AdHelper.DismissListener {
    public final Second_StartActivity activity;
    public final Intent intent;
    public StartIntentListener(Second_StartActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onDismiss() {
        activity.startActivity(intent);
    }
}
