/*
 * A subclass that adds nothing; it behaves exactly like CompassSensor built from the same Context.
 */
package helpers;

import android.content.Context;

/** The compass screen's name for CompassSensor. */
public class OrientationListener extends CompassSensor {
    public OrientationListener(Context context) {
        super(context);
    }
}
