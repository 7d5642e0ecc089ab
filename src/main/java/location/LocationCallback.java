/*
 * The callback pair used by LocationHelper, which calls one of these two methods per request.
 */
package location;

import android.location.Location;

/**
 * Receives the one fix asked for through LocationHelper, or the reason there is none.
 */
public interface LocationCallback {
    void onLocation(Location location);

    void onError(Exception e);
}
