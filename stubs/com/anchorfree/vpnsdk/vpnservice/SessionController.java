// Stand-in for the VPN service's session controller (h_2 is the same controller): stops the session.
package com.anchorfree.vpnsdk.vpnservice;

import com.anchorfree.vpnsdk.reconnect.ReconnectManager;

import callbacks.CompletionCallback;
import errors.VpnException;
import logging.Logger;
import observers.ServiceObserver;

public class SessionController {
    public final Logger logger = new Logger("SessionController");
    public ReconnectManager reconnectManager;
    public ServiceObserver observer;

    public void stopVpn(String reason, CompletionCallback callback, VpnException error, boolean reconnect) {
        logger.debug(null, "stopVpn reason: %s error: %s", reason, error);
        callback.onComplete();
    }
}
