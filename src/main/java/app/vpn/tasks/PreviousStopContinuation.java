/*
 * Continuation that decides what follows a previous stop, from the stop's outcome, the service
 * state and the cancelled flag. A faulted stop task is passed on as is. Otherwise the code fails
 * with vpnStopCanceled, resets the service to IDLE, or, when the state is PAUSED, returns the task
 * from service.m built from the stored reason, callback and error.
 */
package app.vpn.tasks;

import com.anchorfree.vpnsdk.reconnect.a_2;
import com.anchorfree.vpnsdk.vpnservice.h_2;

import bolts.Continuation;
import bolts.Task;
import callbacks.CompletionCallback;
import errors.VpnException;

public final class PreviousStopContinuation implements Continuation {
    public final CompletionCallback callback;
    public final boolean cancelled;
    public final Exception error;
    public final String reason;
    public final h_2 service;

    public PreviousStopContinuation(h_2 service, boolean cancelled, String reason, CompletionCallback callback, Exception error) {
        this.service = service;
        this.cancelled = cancelled;
        this.reason = reason;
        this.callback = callback;
        this.error = error;
    }

    @Override
    public final Object then(Task task) {
        StringBuilder builder = new StringBuilder("Previous stop complete with error: ");
        builder.append(task.getError());
        this.service.m.log(null, builder.toString());
        if (!task.isFaulted()) {
            VpnState state = this.service.n.a();
            this.service.m.log(null, "Previous stop completed in state " + state);
            // Cancelled wins over any state. For example, IDLE with cancelled false goes to the
            // reset branch, while PAUSED with cancelled false goes to the else branch.
            if (state != VpnState.PAUSED || this.cancelled) {
                if (this.cancelled) {
                    task = Task.forError(VpnException.vpnStopCanceled());
                } else {
                    this.service.I = null;
                    a_2 reconnect = this.service.J;
                    reconnect.f();
                    this.service.g(VpnState.IDLE, false);
                }
            } else {
                a_2 reconnect = this.service.J;
                reconnect.d(true);
                this.service.I = null;
                task = this.service.m(this.reason, this.callback, this.error, false);
            }
        }
        return task;
    }
}
