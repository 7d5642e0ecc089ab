/*
 * requestLocation first scans the cached fixes of the enabled providers, and only when none exists
 * does it register a SingleFix both as the update listener and as a delayed main-thread timeout
 * task. Whichever of the update, the provider being disabled or the timeout reaches SingleFix
 * first wins. Its finish step then unregisters the other paths, so the callback fires once.
 * Nothing is kept between requests: each request builds its own Handler and listener.
 */
package location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Gets one location fix from LocationManager: the newest last-known fix of the enabled providers,
 * else a single update (GPS first), delivered on the main thread. No fix within 30 s, no enabled
 * provider or a missing permission ends in onError.
 */
public final class LocationHelper {
    public static final long TIMEOUT_MS = 30000L;

    private LocationHelper() {
    }

    /**
     * Delegates to requestLocation unchanged.
     */
    public static void getLocation(Context context, LocationCallback callback) {
        requestLocation(context, callback);
    }

    /**
     * The permission lint is silenced here; a SecurityException from a missing permission is
     * caught below and passed to onError instead.
     */
    @SuppressLint("MissingPermission")
    public static void requestLocation(Context context, LocationCallback callback) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            // getProviders(true) lists only enabled providers, so disabled ones are never read or
            // requested.
            List<String> providers = manager.getProviders(true);
            Location best = null;
            for (String provider : providers) {
                Location last = manager.getLastKnownLocation(provider);
                // Keeps the fix with the largest getTime, e.g. a GPS fix at t=1000 beats a network
                // fix at t=900, and a tie keeps the one seen first; age is not bounded, so an old
                // cached fix is still returned.
                if (last != null && (best == null || last.getTime() > best.getTime())) {
                    best = last;
                }
            }
            if (best != null) {
                callback.onLocation(best);
                return;
            }
            // Reached only when no enabled provider had a cached fix; an empty list leaves nothing
            // to request from.
            if (providers.isEmpty()) {
                callback.onError(new IllegalStateException("No location provider is enabled"));
                return;
            }
            // GPS is preferred when it is enabled, else the first enabled provider in list order.
            String provider = providers.contains(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER : providers.get(0);
            Handler handler = new Handler(Looper.getMainLooper());
            SingleFix fix = new SingleFix(manager, handler, callback);
            // The update and the timeout both run on the main looper, so SingleFix's done flag is
            // only touched from one thread and needs no lock.
            manager.requestSingleUpdate(provider, fix, Looper.getMainLooper());
            // Posted after registering; if the update arrives first, finish removes this pending
            // timeout.
            handler.postDelayed(fix, TIMEOUT_MS);
        } catch (SecurityException | IllegalArgumentException e) {
            // Covers a missing location permission and a provider name the manager rejects.
            callback.onError(e);
        }
    }

    /** Waits for one update; runs as the timeout when none came. */
    private static final class SingleFix implements LocationListener, Runnable {
        private final LocationManager manager;
        private final Handler handler;
        private final LocationCallback callback;
        /**
         * Set by the first finish call; every later event sees it and is dropped.
         */
        private boolean done;

        SingleFix(LocationManager manager, Handler handler, LocationCallback callback) {
            this.manager = manager;
            this.handler = handler;
            this.callback = callback;
        }

        @Override
        public void onLocationChanged(Location location) {
            if (finish()) {
                callback.onLocation(location);
            }
        }

        @Override
        public void run() {
            if (finish()) {
                callback.onError(new IllegalStateException("No location fix arrived"));
            }
        }

        @Override
        public void onProviderDisabled(String provider) {
            if (finish()) {
                callback.onError(new IllegalStateException("Location provider " + provider + " was disabled"));
            }
        }

        /**
         * Enabling or status changes leave the pending request untouched.
         */
        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        /**
         * Returns true only on the first call, and cancels both the timeout and the updates before
         * the caller reports, so neither path can report again.
         */
        private boolean finish() {
            if (done) {
                return false;
            }
            done = true;
            handler.removeCallbacks(this);
            manager.removeUpdates(this);
            return true;
        }
    }
}
