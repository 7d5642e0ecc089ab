// Stand-in for the VPN SDK's instance (UnifiedSDK instance: getVPN() a(), getBackend() b()).
package com.anchorfree.sdk;

import com.anchorfree.partner.api.ClientInfo;

public class g0_2 {
    private final e backend;
    private final f_2 vpn;

    g0_2(ClientInfo clientInfo) {
        this.backend = new e(clientInfo);
        this.vpn = new f_2(backend);
    }

    public f_2 a() {
        return vpn;
    }

    public e b() {
        return backend;
    }
}
