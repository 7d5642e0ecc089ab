/*
 * Runnable that cancels its TaskCompletionSource whatever kind holds; trySetCancelled has no
 * effect once that task has already finished.
 */
package vpn.tasks;

public final class DeferredRunnable implements Runnable {

    public final int kind;
    public final bolts.TaskCompletionSource<?> completer;

    public DeferredRunnable(bolts.TaskCompletionSource<?> completer, int kind) {
        super();
        this.kind = kind;
        this.completer = completer;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                completer.trySetCancelled();
        }
    }
}
