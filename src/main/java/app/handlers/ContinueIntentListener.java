/*
 * Holds a prepared Intent and starts it from the given ContinueActivity when onDismiss fires. The
 * activity is not finished here, so it stays on the back stack unless something else finishes it.
 */
package app.handlers;

import android.content.Intent;

import com.dranolin.currentmobiletrackerlocation.Activity.ContinueActivity;

import ads.AdHelper;

/**
 * Opens the screen ContinueActivity chose, the first intro screen or MainActivity, once the ad is
 * dismissed.
 */
public class ContinueIntentListener implements AdHelper.DismissListener {
    public final ContinueActivity activity;
    public final Intent intent;

    public ContinueIntentListener(ContinueActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onDismiss() {
        activity.startActivity(intent);
    }
}
