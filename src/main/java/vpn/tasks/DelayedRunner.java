/*
 * A Runnable that settles a shared TaskCompletionSource: kinds 0 to 2 cancel it, and any other
 * kind completes it with a null result. Both calls are try-variants, so running it after the task
 * has already finished does nothing.
 */
package vpn.tasks;

public final class DelayedRunner implements Runnable {
    public final bolts.TaskCompletionSource<?> target;
    public final int kind;

    public DelayedRunner(bolts.TaskCompletionSource<?> target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.target.trySetCancelled();
                return;
            case 1:
                this.target.trySetCancelled();
                return;
            case 2:
                this.target.trySetCancelled();
                return;
            default:
                this.target.trySetResult(null);
                return;
        }
    }
}
