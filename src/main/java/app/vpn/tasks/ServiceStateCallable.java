/*
 * Callable returning one of three service values by kind. Only kind 0 logs before returning, and
 * any kind other than 0 or 1, negative ones included, takes the default branch.
 */
package app.vpn.tasks;

import com.anchorfree.vpnsdk.vpnservice.AFVpnService;
import com.anchorfree.vpnsdk.vpnservice.g_2;

import java.util.concurrent.Callable;

public final class ServiceStateCallable implements Callable {
    public final int kind;
    public final g_2 service;

    public ServiceStateCallable(g_2 service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                AFVpnService vpnService = this.service.n;
                vpnService.m.log(null, "Start on VPN always on onCreate");
                return vpnService.F.D;
            case 1:
                return this.service.n.v.a();
            default:
                return this.service.n.v.b;
        }
    }
}
