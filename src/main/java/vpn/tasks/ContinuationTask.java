/*
 * Bolts continuation that picks one of three behaviours by kind and casts its three untyped
 * payloads to suit that behaviour. Kind 0 issues the countries request through the requests
 * executor. Kind 1 reports an analytics event, but only when the prior task produced Boolean.TRUE.
 * Any other kind starts a transport connection and returns a pending task that settles on
 * cancellation, on a connect error, or through the callbacks it installs.
 */
package vpn.tasks;

import android.os.Bundle;

import analytics.Tracker;
import bolts.CancellationToken;
import bolts.Task;
import bolts.Continuation;
import callbacks.ResultCallback;
import tokenstore.DefaultTokenStore;
import errors.VpnException;
import logging.Logger;
import app.vpn.credentials.ConnectParams;
import app.vpn.tasks.DelayedSecondsTask;
import app.vpn.tasks.FutureCancelingCallback;
import app.vpn.tasks.VpnTransport;

import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ContinuationTask implements Continuation {

    /**
     * Payloads whose types depend on kind; then casts them per branch, so a mismatched pairing
     * fails with ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * 0 and 1 select their own cases; every other value runs the connect branch.
     */
    public final int kind;

    public ContinuationTask(Object obj, Object obj2, Object obj3, int kind) {
        super();
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object then(Task task) {
        ScheduledFuture<?> schedule = null;
        switch (this.kind) {
            case 0:
                com.anchorfree.sdk.e requestsExecutor = (com.anchorfree.sdk.e) this.first;
                u2.c_2 postRequest = (u2.c_2) this.second;
                ResultCallback resultCallback = (ResultCallback) this.third;
                // Issues the "countries" request; the outcome goes to resultCallback through the
                // wrapper, run on the executor held in h.
                return requestsExecutor.d.b("countries", new DelegateAdapter(requestsExecutor, postRequest, 1), ((DefaultTokenStore) requestsExecutor.g).newRequestKey(), requestsExecutor.j()).continueWith(com.anchorfree.sdk.c_2.a(resultCallback), requestsExecutor.h, null);
            case 1:
                com.anchorfree.sdk.e0_2 manager = (com.anchorfree.sdk.e0_2) this.first;
                String requestName = (String) this.second;
                Map map = (Map) this.third;
                Logger logger = com.anchorfree.sdk.e0_2.h;
                Objects.requireNonNull(manager);
                // Identity check against Boolean.TRUE: a false or null result skips tracking, and
                // the continuation yields null either way.
                if (task.getResult() == Boolean.TRUE) {
                    Tracker tracker = manager.a;
                    DelegateAdapter callback = new DelegateAdapter(manager, requestName, 2);
                    Objects.requireNonNull(tracker);
                    Bundle bundle = new Bundle();
                    // Each map value is cast to String as it is copied into the Bundle, so a
                    // non-String value throws ClassCastException.
                    for (String key : (Set<String>) map.keySet()) {
                        bundle.putString(key, (String) map.get(key));
                    }
                    tracker.track(requestName, bundle, "default", callback);
                    com.anchorfree.sdk.e0_2.h.info("{[%s], [%s]}", requestName, map);
                }
                return null;
            default:
                com.anchorfree.vpnsdk.vpnservice.h_2 vpnWorker = (com.anchorfree.vpnsdk.vpnservice.h_2) this.first;
                ConnectParams connectParams = (ConnectParams) this.second;
                CancellationToken token = (CancellationToken) this.third;
                Objects.requireNonNull(vpnWorker);
                int delay = connectParams.delay;
                VpnTransport activeTransport = vpnWorker.C;
                Objects.requireNonNull(activeTransport);
                bolts.TaskCompletionSource signal = new bolts.TaskCompletionSource();
                // Cancelling the token runs DeferredRunnable, which cancels signal; if signal has
                // already settled, that call changes nothing.
                token.register(new DeferredRunnable(signal, 1));

                // A positive delay schedules DelayedSecondsTask on s after that many milliseconds;
                // zero or a negative value sets no timer and leaves schedule null.
                if (delay > 0) {
                    schedule = vpnWorker.s.schedule(new DelayedSecondsTask(signal, delay), (long) delay, TimeUnit.MILLISECONDS);
                }

                // H holds the timer future, possibly null, together with signal, and is assigned
                // before connect runs.
                vpnWorker.H = new FutureCancelingCallback(vpnWorker, schedule, signal);
                try {
                    activeTransport.connect(connectParams, vpnWorker.q);
                } catch (VpnException e2) {
                    signal.trySetError(e2);
                }


                // The chain waits on this task until signal is cancelled, failed or completed
                // elsewhere.
                return signal.getTask();
        }
    }
}
