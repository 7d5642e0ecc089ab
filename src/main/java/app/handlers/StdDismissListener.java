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
        // After the ad closes, calls r.b(). The upcast reads r as it is declared on
        // ComponentActivity.
        ComponentActivity componentActivity = activity;
        componentActivity.r.b();

    }
}
