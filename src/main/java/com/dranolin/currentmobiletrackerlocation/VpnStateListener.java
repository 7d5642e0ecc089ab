package com.dranolin.currentmobiletrackerlocation;

import s3.b_2;

import u3.l_2;

public class VpnStateListener implements b_2 {
    /**
     * The callback is not stored; both methods discard everything they receive.
     */
    public VpnStateListener(s3.a_2 callback) {

    }

    @Override
    public void a() {
    }

    @Override
    public void b(l_2 activeServer) {
        activeServer.getGprReason();
    }
}
