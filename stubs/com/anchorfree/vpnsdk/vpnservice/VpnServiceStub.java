// Stand-in for the VPN service's binder stub (g_2 is the same stub): holds the service and its logger.
package com.anchorfree.vpnsdk.vpnservice;

import logging.Logger;

public class VpnServiceStub {
    public final AFVpnService service;
    public final Logger logger = new Logger("VpnServiceStub");

    public VpnServiceStub(AFVpnService service) {
        this.service = service;
    }
}
