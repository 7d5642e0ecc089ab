// Stand-in for the VPN service's binder stub under its short name (see VpnServiceStub).
package com.anchorfree.vpnsdk.vpnservice;

public class g_2 extends VpnServiceStub {
    public final AFVpnService n;

    public g_2(AFVpnService service) {
        super(service);
        this.n = service;
    }
}
