/*
 * Callable that reads one service value chosen by kind: 0 asks the transport at service.n.y for
 * its session status, and any other kind returns service.n.h().
 */
package app.vpn.tasks;

import com.anchorfree.vpnsdk.vpnservice.g_2;

import java.util.concurrent.Callable;

public final class ServiceInfoCallable implements Callable {
    public final int kind;
    public final g_2 service;

    public ServiceInfoCallable(g_2 service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                VpnTransport vpnTransport = this.service.n.y;
                // A transport that doesn't override getSessionStatus throws
                // UnsupportedOperationException here.
                return vpnTransport.getSessionStatus();
            default:
                return this.service.n.h();
        }
    }
}
