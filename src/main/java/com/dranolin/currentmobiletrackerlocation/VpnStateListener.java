/*
 * A completion callback whose constructor ignores its argument, whose onComplete does nothing, and
 * whose onError only calls getGprReason.
 */
package com.dranolin.currentmobiletrackerlocation;

import callbacks.CompletionCallback;
import callbacks.ResultCallback;

import errors.VpnException;

public class VpnStateListener implements CompletionCallback {
    public VpnStateListener(ResultCallback<?> callback) {

    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(VpnException vpnException) {
        vpnException.getGprReason();
    }
}
