/*
 * A non-instantiable holder of shared static continuations.
 */
package vpn.tasks;

import android.util.Log;

import bolts.Continuation;

/** Shared continuations of the SDK's task chains. */
public final class SdkContinuations {
    /** Logs the error of a failed task and passes nothing on. */
    @SuppressWarnings("rawtypes")
    public static final Continuation LOG_FAILURE = task -> {
        // Success and cancellation pass through silently; the result is always null, so a chain
        // after this loses the value.
        if (task.isFaulted()) {
            Log.w("VpnSdk", task.getError());
        }
        return null;
    };

    private SdkContinuations() {
    }
}
