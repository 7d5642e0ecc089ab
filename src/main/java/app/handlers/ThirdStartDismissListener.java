/*
 * Ad dismiss listener for the third intro screen: when the ad is dismissed it starts the intent
 * chosen at click time, MainActivity or Fourth_StartActivity.
 */
package app.handlers;

import android.content.Intent;

import com.dranolin.currentmobiletrackerlocation.Activity.Third_StartActivity;

import ads.AdHelper;

public class ThirdStartDismissListener implements AdHelper.DismissListener {
    public final Third_StartActivity activity;
    public final Intent intent;

    public ThirdStartDismissListener(Third_StartActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onDismiss() {
        activity.startActivity(intent);
    }
}
