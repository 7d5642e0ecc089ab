/*
 * A bolts continuation that never fails the chain itself: it reports the task's outcome to the
 * callback and always returns null, whatever the load did.
 */
package vpn.tasks;

import bolts.Continuation;
import bolts.Task;

/**
 * Hands the tracking loader's result for a connect entry to the callback; a failed load is logged
 * and passed on as null.
 */
public final class TrackingLoadContinuation implements Continuation {
    public final com.anchorfree.sdk.e0_2 manager;
    public final com.anchorfree.sdk.c0_2 entry;
    public final TrackingLoadCallback callback;
    public final int kind;

    public TrackingLoadContinuation(com.anchorfree.sdk.e0_2 manager, com.anchorfree.sdk.c0_2 entry, TrackingLoadCallback callback, int kind) {
        this.manager = manager;
        this.entry = entry;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        // The error is logged before the callback runs, so the log entry comes ahead of anything
        // the callback does.
        if (task.isFaulted()) com.anchorfree.sdk.e0_2.h.c(task.getError(), "Tracking load failed");
        // A failed load and a successful null result both reach the callback as null, so the
        // callback cannot tell them apart.
        callback.onLoaded(entry, task.isFaulted() ? null : task.getResult());
        return null;
    }
}
