package com.dranolin.currentmobiletrackerlocation.Activity;

import callbacks.CompletionCallback;
import callbacks.ResultCallback;
import errors.VpnException;

/**
 * Ignores the handler it is given. onComplete does nothing and onError only reads the reason.
 */
public class EmptyVpnCallback implements CompletionCallback {

    public EmptyVpnCallback(ResultCallback<?> handler) {
    }

    @Override
    public void onError(VpnException vpnException)
    {
        vpnException.getGprReason();
    }

    @Override
    public void onComplete() {
    }
}
