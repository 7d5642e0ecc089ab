/*
 * Runnable that, when run, fails the target task with a DelaySeconds error carrying the delay in
 * whole seconds.
 */
package app.vpn.tasks;

import bolts.TaskCompletionSource;

import app.vpn.core.DelaySeconds;

import java.util.concurrent.TimeUnit;

public final class DelayedSecondsTask implements Runnable {
    public final int delayMillis;
    public final TaskCompletionSource target;

    public DelayedSecondsTask(TaskCompletionSource target, int delayMillis) {
        this.target = target;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void run() {
        TaskCompletionSource target = this.target;
        int delayMillis = this.delayMillis;
        // toSeconds truncates, so 2500 ms becomes 2 and 999 ms becomes 0. trySetError leaves an
        // already finished target unchanged.
        target.trySetError(new DelaySeconds(TimeUnit.MILLISECONDS.toSeconds(delayMillis)));
    }
}
