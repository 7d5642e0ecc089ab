/*
 * Reports a failed longitude and latitude lookup on the compass screen as a short toast, and keeps
 * the compass activity so the toast can be shown there.
 */
package app.handlers;

import android.location.Location;
import android.widget.Toast;

import com.dranolin.currentmobiletrackerlocation.Activity.CompassActivity;

import location.LocationCallback;

public class CompassLocationCallback implements LocationCallback {
    public final CompassActivity activity;

    public CompassLocationCallback(CompassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocation(Location location) {

    }

    @Override
    public void onError(Exception error) {
        // Uses the activity as the toast context; the error's details are not shown.
        Toast.makeText(activity, "Error while Getting Longitude and Latitude", Toast.LENGTH_SHORT).show();
    }
}
