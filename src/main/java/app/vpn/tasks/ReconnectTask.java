/*
 * Runnable that passes a reconnect reason and error to service.m, wrapping the optional callback
 * in a ReconnectCallback.
 */
package app.vpn.tasks;

import com.anchorfree.vpnsdk.reconnect.a_2;
import com.anchorfree.vpnsdk.vpnservice.h_2;

import errors.VpnException;

public final class ReconnectTask implements Runnable {
    public final Runnable callback;
    public final VpnException error;
    public final String reason;
    public final h_2 service;

    public ReconnectTask(h_2 service, Runnable callback, String reason, VpnException error) {
        this.service = service;
        this.callback = callback;
        this.reason = reason;
        this.error = error;
    }

    @Override
    public final void run() {
        h_2 service = this.service;
        Runnable callback = this.callback;
        String reason = this.reason;
        VpnException error = this.error;
        a_2 reconnect = service.J;
        // The flag is true only when reconnect.h is set and a callback exists. The same value goes
        // to both ReconnectCallback and service.m, and a null callback still gets a wrapper.
        boolean withCallback = reconnect.h && callback != null;
        service.m(reason, new ReconnectCallback(service, callback, withCallback), error, withCallback);
    }
}
