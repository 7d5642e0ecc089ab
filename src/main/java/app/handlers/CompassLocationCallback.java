package app.handlers;

import android.location.Location;
import android.widget.Toast;

import com.dranolin.currentmobiletrackerlocation.Activity.CompassActivity;

import helpers.LocationCallback;

public class CompassLocationCallback implements LocationCallback {
    public final CompassActivity activity;

    public CompassLocationCallback(CompassActivity activity) {
        this.activity = activity;
    }

    /**
     * Received locations are ignored; only failures give feedback.
     */
    @Override
    public void onLocationReceived(Location location) {

    }

    @Override
    public void onLocationFailure(Exception error) {
        // Uses activity.self as the toast context; the error's details are not shown.
        Toast.makeText(activity.self, "Error while Getting Longitude and Latitude", Toast.LENGTH_SHORT).show();
    }
}
