/*
 * Handles the back button of ActivityWeatherNew by passing the click to the activity's
 * onBackPressed, so any override there decides the outcome.
 */
package app.handlers;

import android.view.View;

import com.dranolin.currentmobiletrackerlocation.Activity.ActivityWeatherNew;

public class WeatherBackClickListener implements View.OnClickListener {
    public final ActivityWeatherNew activity;
    public WeatherBackClickListener(ActivityWeatherNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
