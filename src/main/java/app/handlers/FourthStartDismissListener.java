/*
 * When the ad is dismissed, starts from Fourth_StartActivity the Intent the caller passed in. The
 * target screen is decided by whoever constructs this listener, not here.
 */
package app.handlers;

import android.content.Intent;

import ads.AdHelper;

import com.dranolin.currentmobiletrackerlocation.Activity.Fourth_StartActivity;

public class FourthStartDismissListener implements AdHelper.DismissListener {
    public final Fourth_StartActivity activity;
    public final Intent intent;

    public FourthStartDismissListener(Fourth_StartActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onDismiss() {
        activity.startActivity(intent);
    }
}
