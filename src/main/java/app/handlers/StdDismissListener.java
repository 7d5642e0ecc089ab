/*
 * Takes STDActivity back one step once an ad closes.
 */
package app.handlers;

import androidx.activity.ComponentActivity;

import ads.AdHelper;

import com.dranolin.currentmobiletrackerlocation.Activity.STDActivity;

public class StdDismissListener implements AdHelper.DismissListener {
    public final STDActivity activity;
    public StdDismissListener(STDActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        // After the ad closes, goes back through the activity's back dispatcher.
        ComponentActivity componentActivity = activity;
        // The dispatcher runs the last enabled OnBackPressedCallback if one is registered;
        // otherwise it falls back to the activity's default back handling.
        componentActivity.getOnBackPressedDispatcher().onBackPressed();

    }
}
