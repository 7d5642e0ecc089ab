// Stand-in for the VPN SDK's notification state and its builder (holds the VPN state shown).
package com.anchorfree.sdk;

import app.vpn.tasks.VpnState;

public class c0_2 {
    public final VpnState state;
    /** The connect attempt it describes: session, app policy, attempt entries, client. */
    public SessionConfig b;
    public policy.AppPolicyInfo d;
    public final g4.c_2 g = new g4.c_2();
    public com.anchorfree.partner.api.ClientInfo h;
    public x2.c_2 f;

    public c0_2(VpnState state) {
        this.state = state;
    }

    public c0_2(a_2 builder) {
        this(builder.d);
        this.b = builder.e;
        this.h = builder.h;
        this.f = builder.f;
    }

    public static class a_2 {
        public SessionConfig e;
        public String a;
        public com.anchorfree.partner.api.ClientInfo h;
        public String b;
        public String g;
        public x2.c_2 f;
        public VpnState d = VpnState.IDLE;

        public c0_2 build() {
            return new c0_2(d);
        }
    }
}
