// Stand-in for the VPN SDK's service-side step that reports a connection error to the service.
package d4;

import com.anchorfree.vpnsdk.vpnservice.AFVpnService;

public class d_2 implements Runnable {
    public final AFVpnService service;
    public final v3.e reason;
    public final int kind;

    public d_2(AFVpnService service, v3.e reason, int kind) {
        this.service = service;
        this.reason = reason;
        this.kind = kind;
    }

    @Override
    public void run() {
        service.m.debug(null, "Connection error: %s", reason);
    }
}
