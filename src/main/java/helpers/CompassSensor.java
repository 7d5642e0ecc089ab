/*
 * Turns sensor events into an azimuth from 0 to 360 degrees and a pitch in degrees, then hands
 * both to callback. start prefers the rotation-vector sensor. Only when that is absent does it
 * register the accelerometer and magnetometer, whose latest readings are kept until both have
 * arrived. Each event builds a rotation matrix, reads the orientation angles from it and converts
 * them from radians. With callback null the angles are still computed, then dropped.
 */
package helpers;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/** Reads the device heading from the rotation vector, or from accelerometer + magnetometer. */
public class CompassSensor implements SensorEventListener {

    public interface AzimuthListener {
        void onAzimuthChanged(float azimuth, float pitch);
    }

    public AzimuthListener callback;
    public SensorManager sensorManager;
    /**
     * Latest accelerometer and magnetometer vectors. They are kept across events because each
     * event carries only one of them.
     */
    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];
    /**
     * Both stay false until the first event of each kind, so a zeroed vector never produces a
     * heading.
     */
    private boolean hasGravity, hasGeomagnetic;

    public CompassSensor(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void start() {
        Sensor rotation = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        if (rotation != null) {
            // With only this sensor registered, the fallback branch in onSensorChanged is never
            // taken.
            sensorManager.registerListener(this, rotation, SensorManager.SENSOR_DELAY_GAME);
            return;
        }
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        // Either sensor may be missing. With only one registered, the two flags never both become
        // true and no heading is ever sent.
        if (accelerometer != null) sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        if (magnetometer != null) sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // A 3x3 rotation matrix. getOrientation reads azimuth, pitch and roll from it, in radians.
        float[] matrix = new float[9];
        int type = event.sensor.getType();
        if (type == Sensor.TYPE_ROTATION_VECTOR) {
            SensorManager.getRotationMatrixFromVector(matrix, event.values);
        } else {
            if (type == Sensor.TYPE_ACCELEROMETER) {
                System.arraycopy(event.values, 0, gravity, 0, 3);
                hasGravity = true;
            } else if (type == Sensor.TYPE_MAGNETIC_FIELD) {
                System.arraycopy(event.values, 0, geomagnetic, 0, 3);
                hasGeomagnetic = true;
            }
            // getRotationMatrix returns false in some conditions, for example near free fall, and
            // such events are dropped without a callback.
            if (!hasGravity || !hasGeomagnetic || !SensorManager.getRotationMatrix(matrix, null, gravity, geomagnetic)) return;
        }
        float[] orientation = SensorManager.getOrientation(matrix, new float[3]);
        // Converts to degrees and shifts into 0 to 360: -0.5 rad is -28.6, plus 360 gives 331.4.
        // 0.5 rad is 28.6, plus 360 gives 388.6, and the modulo turns that back into 28.6.
        float azimuth = ((float) Math.toDegrees(orientation[0]) + 360f) % 360f;
        // Pitch is passed as signed degrees between -90 and 90, with no shift.
        if (callback != null) callback.onAzimuthChanged(azimuth, (float) Math.toDegrees(orientation[1]));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
