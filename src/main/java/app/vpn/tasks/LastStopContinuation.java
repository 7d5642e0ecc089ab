/*
 * Continuation run after the last stop finishes, which either aborts a cancelled start or launches
 * a fresh start chain. It reads the reconnect object's k flag to decide. Otherwise it runs
 * VpnCallable and then SdkContinuation on the service's r executor, and ends with
 * ResultContinuation, all sharing the same callback.
 */
package app.vpn.tasks;

import android.os.Bundle;

import com.anchorfree.vpnsdk.reconnect.a_2;
import com.anchorfree.vpnsdk.vpnservice.h_2;

import bolts.Continuation;
import bolts.Task;
import callbacks.CompletionCallback;
import errors.VpnException;
import app.vpn.credentials.StartParams;

import vpn.tasks.ResultContinuation;
import vpn.tasks.SdkContinuation;
import vpn.tasks.VpnCallable;

public final class LastStopContinuation implements Continuation {
    public final CompletionCallback callback;
    public final boolean cancelled;
    public final String country;
    public final StartParams config;
    public final Bundle extras;
    public final String location;
    public final h_2 service;

    public LastStopContinuation(h_2 service, boolean cancelled, CompletionCallback callback, String location, String country, StartParams config, Bundle extras) {
        this.service = service;
        this.cancelled = cancelled;
        this.callback = callback;
        this.location = location;
        this.country = country;
        this.config = config;
        this.extras = extras;
    }

    @Override
    public final Object then(Task task) {
        // The prior task's outcome is only logged, so a failed or cancelled stop does not block
        // the new start.
        this.service.m.log(null, "Last stop complete result: %s error: %s cancelled: %s", task.getResult(), task.getError(), task.isCancelled());
        a_2 reconnect = this.service.J;
        boolean scheduled = !reconnect.k;
        this.service.m.log(null, "Starting from reconnect: %s scheduled: %s", this.cancelled, scheduled);
        // Both conditions must hold to abort. The callback then gets one vpnConnectCanceled error,
        // and the returned task fails with a separate instance of it.
        if (this.cancelled && scheduled) {
            this.callback.onError(VpnException.vpnConnectCanceled());
            return Task.forError(VpnException.vpnConnectCanceled());
        }
        h_2 service = this.service;
        // Both steps run on the same executor. continueWithTask runs SdkContinuation whatever the
        // first step's outcome.
        return Task.call(new VpnCallable(service, this.location, this.country, this.config, this.extras), service.r).continueWithTask(new SdkContinuation(this.service, this.extras, this.location, this.country, this.config, this.callback, 1), this.service.r, null).continueWith(new ResultContinuation(this.callback, 2));
    }
}
