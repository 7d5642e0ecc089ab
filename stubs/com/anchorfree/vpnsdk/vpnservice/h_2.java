// Stand-in for the VPN service's session controller under its short name: state, transport and stop.
package com.anchorfree.vpnsdk.vpnservice;

import android.os.Bundle;

import com.anchorfree.vpnsdk.reconnect.a_2;

import java.util.concurrent.Executor;

import app.vpn.credentials.StartParams;
import app.vpn.messages.MessageHub;
import app.vpn.messages.MessageListener;
import app.vpn.tasks.TransportListener;
import app.vpn.tasks.VpnState;
import app.vpn.tasks.VpnTransport;
import bolts.CancellationToken;
import bolts.Task;
import callbacks.CompletionCallback;
import errors.VpnException;
import logging.Logger;

public class h_2 extends SessionController {
    public final Logger m = logger;
    public final State n = new State();
    public final a_2 J = new a_2();
    public Executor r = Task.BACKGROUND_EXECUTOR;
    public Credentials u = new Credentials();
    public Object t;
    public VpnTransport C;
    public TransportListener w;
    public final MessageHub K = new MessageHub();
    public MessageListener x;
    public Object I;
    public app.vpn.credentials.ConnectParams D;
    public final Host L = new Host();

    /** The service's context. */
    public static class Host {
        public android.content.Context m;
    }

    /** Stops after a start error, then reports the error to the start callback. */
    public void i(VpnException error, CompletionCallback after) {
        m.debug(error, "Start failed");
        g(VpnState.IDLE, false);
        after.onError(error);
    }
    public final startup.StartTracker p = new startup.StartTracker();
    public final java.util.concurrent.ScheduledExecutorService s = java.util.concurrent.Executors.newSingleThreadScheduledExecutor();
    public TransportListener H;
    public app.vpn.tasks.ServiceCreator q;
    public volatile Task E;
    public Object A;
    public final i_2 o = new i_2();
    public final Flag y = new Flag();
    public final Flag z = new Flag();
    public final Params B = new Params();
    public volatile bolts.CancellationTokenSource startCancellation;
    public volatile Object lastResult;

    /** Keeps the cancellation of the start in progress, cancelling an earlier one. */
    public void k(bolts.CancellationTokenSource source) {
        if (startCancellation != null) startCancellation.cancel();
        startCancellation = source;
    }

    public void l(Object result) {
        lastResult = result;
    }

    public static class Flag {
        public volatile boolean a;
    }

    /** Builds the start params and keeps the last ones. */
    public static class Params {
        public volatile y3.n_2 last;

        public y3.n_2 a(String country, String reason, StartParams policy, Bundle extras, Object startId) {
            y3.n_2 params = new y3.n_2();
            params.q = extras != null && extras.getBoolean("extra:keep_tunnel", false);
            params.r = extras != null && extras.getBoolean("extra:keep_service", false);
            return params;
        }

        public void c(y3.n_2 params) {
            last = params;
        }
    }

    public h_2() {
        reconnectManager = J;
    }

    public Task m(String reason, CompletionCallback callback, Exception error, boolean reconnect) {
        stopVpn(reason, callback, VpnException.cast(error), reconnect);
        return Task.forResult(null);
    }

    @Override
    public void stopVpn(String reason, CompletionCallback callback, VpnException error, boolean reconnect) {
        if (C != null) C.disconnect();
        g(VpnState.IDLE, false);
        super.stopVpn(reason, callback, error, reconnect);
    }

    public void g(VpnState state, boolean notify) {
        n.state = state;
    }

    /** Error priority: errors with a cause rank above plain ones. */
    public int h(VpnException error) {
        return error == null ? 0 : error.getCause() != null ? 2 : 1;
    }

    public static class State {
        public VpnState state = VpnState.IDLE;
        public Object d;

        public VpnState a() {
            return state;
        }

        public boolean c() {
            return state == VpnState.CONNECTING_VPN || state == VpnState.CONNECTING_CREDENTIALS || state == VpnState.CONNECTING_PERMISSIONS;
        }

        public boolean b() {
            return state == VpnState.CONNECTED;
        }

        /** A new id for the start about to run. */
        public void d() {
            d = java.util.UUID.randomUUID().toString();
        }
    }

    /** Loads the credentials for a start; no partner API here, so the start params are handed on. */
    public static class Credentials {
        public android.content.Context b;

        /** Reloads the credentials for a start with these extras. */
        public Task a(Bundle extras, CancellationToken token) {
            return token != null && token.isCancellationRequested() ? Task.cancelled() : Task.forResult(extras);
        }

        public Task b(Object owner, String location, String reason, Object params, StartParams policy, Bundle extras, boolean reconnect, CancellationToken token) {
            return token != null && token.isCancellationRequested() ? Task.cancelled() : Task.forResult(params);
        }
    }
}
