/*
 * Runs when an ad reports that it was dismissed. It builds a new Intent each time and opens
 * ContinueActivity from the GetStartActivity given at construction.
 */
package app.handlers;

import android.content.Intent;

import ads.AdHelper;

import com.dranolin.currentmobiletrackerlocation.Activity.ContinueActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.GetStartActivity;

public class ContinueDismissListener implements AdHelper.DismissListener {
    public final GetStartActivity activity;

    public ContinueDismissListener(GetStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        Intent nextIntent = new Intent(activity, ContinueActivity.class);
        activity.startActivity(nextIntent);
    }
}
