/*
 * Wraps one call of store.a with the given NotificationConfig as a Callable, so the work can be
 * handed to an executor and run later.
 */
package app.lottie;

import com.anchorfree.sdk.NotificationConfig;
import com.anchorfree.sdk.j0_2;

import java.util.concurrent.Callable;

/** Stores the VPN notification settings in the SDK's settings store (MyApp runs it on the store's executor). */
public final class NotificationUpdateTask implements Callable<Object> {
    public final j0_2 store;
    public final NotificationConfig config;
    public final int kind;

    public NotificationUpdateTask(j0_2 store, NotificationConfig config, int kind) {
        this.store = store;
        this.config = config;
        this.kind = kind;
    }

    @Override
    public Object call() {
        store.a(config);
        // Null is the only result, so a caller learns of completion or a thrown exception and
        // nothing else.
        return null;
    }
}
