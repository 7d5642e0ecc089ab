// Stand-in for the VPN SDK's credentials storage: the stored values of a session.
package com.anchorfree.sdk;

import java.util.Map;

import app.vpn.tasks.VpnState;
import java.util.concurrent.ConcurrentHashMap;

public class z_2 {
    public final Map<String, Object> values = new ConcurrentHashMap<>();

    public bolts.Task<VpnState> c() {
        return bolts.Task.forResult(f0_2.state());
    }

    /** The remote VPN controller of this session. */
    public final d4.f_2 a = new d4.f_2();
}
