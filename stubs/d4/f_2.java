// Stand-in for the VPN SDK's remote-VPN controller: its listeners, state and executors.
package d4;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.vpn.tasks.VpnState;
import bolts.Task;
import logging.Logger;

public class f_2 extends remote.RemoteVpn {
    public final Logger a = new Logger("RemoteVpn");
    public Object d;
    public Object e;
    public Object f;
    public Object k;
    public final Executor n = Executors.newSingleThreadExecutor();
    public final Executor o = Executors.newSingleThreadExecutor();
    public volatile VpnState state = VpnState.IDLE;
    public Task<Object> service = Task.forResult(null);

    public void c(VpnState newState) {
        state = newState;
    }

    public Task<Object> a() {
        return service;
    }

    /** Runs a request to the service once it is bound. */
    public void b(Runnable request) {
        o.execute(request);
    }
}
