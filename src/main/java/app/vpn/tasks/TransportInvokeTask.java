/*
 * Runnable that forwards a transport invocation, with reason, token and extras, to the VPN
 * service, along with the result callback the service uses to report the outcome. A throw from
 * invokeTransport is logged and sent to that same callback as an ErrorParcel. A RemoteException
 * from that report becomes a RuntimeException carrying the original throwable.
 */
package app.vpn.tasks;

import android.os.Bundle;
import android.os.RemoteException;

import com.anchorfree.vpnsdk.vpnservice.ResultCallback;
import com.anchorfree.vpnsdk.vpnservice.VpnServiceStub;

import java.util.Objects;

import errors.VpnException;

public final class TransportInvokeTask implements Runnable {

    public final VpnServiceStub service;
    public final String reason;
    public final String token;
    public final Bundle extras;
    public final ResultCallback callback;

    public TransportInvokeTask(
            VpnServiceStub service,
            String reason,
            String token,
            Bundle extras,
            ResultCallback callback) {
        this.service = service;
        this.reason = reason;
        this.token = token;
        this.extras = extras;
        this.callback = callback;
    }

    @Override
    public final void run() {
        VpnServiceStub vpnServiceStub = service;
        String reason = this.reason;
        String token = this.token;
        Bundle bundle = extras;
        // Used twice, once handed to invokeTransport and once below for failure reporting, so it
        // must be non-null if the call can throw.
        ResultCallback vpnServiceCallback = callback;
        Objects.requireNonNull(vpnServiceStub);
        try {
            vpnServiceStub.service.invokeTransport(reason, token, bundle, vpnServiceCallback);
        } catch (Throwable throwable) {
            try {
                vpnServiceStub.logger.error(throwable, "");
                vpnServiceCallback.onError(
                        new ErrorParcel(VpnException.cast(throwable)));
            } catch (RemoteException remoteException) {
                // Rethrows the invoke failure rather than the RemoteException, so the runner sees
                // the cause that started the error path.
                throw new RuntimeException(throwable);
            }
        }
    }
}
