/*
 * Click listener for LocationMainActivity whose action code picks one of two uses. Action 0 opens
 * ActivityCompassCategory through the activity's openActivity helper. Any other value calls
 * onBackPressed, just as the system back button would.
 */
package app.handlers;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.dranolin.currentmobiletrackerlocation.Activity.ActivityCompassCategory;
import com.dranolin.currentmobiletrackerlocation.Activity.LocationMainActivity;

public final class LocationMainBackClickListener implements View.OnClickListener {
    public final LocationMainActivity activity;
    public final int action;

    public LocationMainBackClickListener(LocationMainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                LocationMainActivity activity = this.activity;
                activity.openActivity(ActivityCompassCategory.class);
                break;
            }
            default: {
                // onBackPressed is called through the ComponentActivity type, but the call still
                // goes to the activity's own override.
                ComponentActivity activity1 = this.activity;
                activity1.onBackPressed();
                break;
            }
        }
    }
}
