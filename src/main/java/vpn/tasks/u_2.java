package vpn.tasks;

import bolts.Continuation;
import bolts.Task;

/**
 * Hands the tracking loader's result for a connect entry to the callback; a failed load is logged
 * and passed on as null.
 */
public final class u_2 implements Continuation {
    public final com.anchorfree.sdk.e0_2 manager;
    public final com.anchorfree.sdk.c0_2 entry;
    public final t2_2 callback;
    public final int kind;

    public u_2(com.anchorfree.sdk.e0_2 manager, com.anchorfree.sdk.c0_2 entry, t2_2 callback, int kind) {
        this.manager = manager;
        this.entry = entry;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        if (task.isFaulted()) com.anchorfree.sdk.e0_2.h.c(task.getError(), "Tracking load failed");
        callback.a(entry, task.isFaulted() ? null : task.getResult());
        return null;
    }
}
