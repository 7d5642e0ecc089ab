/*
 * Handles the back button of ActivityTravelTool by passing the click to the activity's
 * onBackPressed, so any override there decides the outcome.
 */
package app.handlers;

import android.view.View;

import com.dranolin.currentmobiletrackerlocation.Activity.ActivityTravelTool;

public class TravelBackClickListener implements View.OnClickListener {
    public final ActivityTravelTool activity;
    public TravelBackClickListener(ActivityTravelTool activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
