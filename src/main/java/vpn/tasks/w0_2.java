package vpn.tasks;

import android.util.Log;

import bolts.Continuation;

/** Shared continuations of the SDK's task chains. */
public final class w0_2 {
    /** Logs the error of a failed task and passes nothing on. */
    @SuppressWarnings("rawtypes")
    public static final Continuation d = task -> {
        if (task.isFaulted()) {
            Log.w("VpnSdk", task.getError());
        }
        return null;
    };

    private w0_2() {
    }
}
