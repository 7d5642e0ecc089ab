/*
 * Receives azimuth updates from the compass sensor and posts each one to the UI thread as a rotate
 * task; pitch is ignored.
 */
package app.handlers;

import com.dranolin.currentmobiletrackerlocation.Activity.CompassActivity;

import helpers.CompassSensor;

public class CompassHolder implements CompassSensor.AzimuthListener {
    public final CompassActivity activity;

    public CompassHolder(CompassActivity activity) {
        this.activity = activity;
    }

    public final void onAzimuthChanged(float azimuth, float pitch) {
        this.activity.runOnUiThread(new CompassRotateTask(this, azimuth));
    }
}
