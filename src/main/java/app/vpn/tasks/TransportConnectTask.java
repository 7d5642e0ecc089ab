/*
 * Runnable that asks the VPN service to connect with the given transport id, session id, request,
 * extras and completion listener. If connect throws, the failure is logged and reported to the
 * result callback as an ErrorParcel wrapping VpnException.cast of the throwable. If that report
 * throws RemoteException, the original throwable is rethrown inside a RuntimeException so it
 * reaches whatever runs the task.
 */
package app.vpn.tasks;

import android.os.Bundle;
import android.os.RemoteException;

import com.anchorfree.vpnsdk.vpnservice.ResultCallback;
import com.anchorfree.vpnsdk.vpnservice.VpnServiceStub;

import java.util.Objects;

import callbacks.CompletionCallback;
import app.vpn.credentials.ConnectParams;
import errors.VpnException;

public final class TransportConnectTask implements Runnable {

    public final VpnServiceStub service;
    public final String transportId;
    public final String sessionId;
    public final ConnectParams request;
    public final Bundle extras;
    public final CompletionCallback listener;
    /**
     * Must be non-null whenever connect can throw, because the failure path calls it without a
     * null check.
     */
    public final ResultCallback callback;

    public TransportConnectTask(VpnServiceStub service,
                         String transportId,
                         String sessionId,
                         ConnectParams request,
                         Bundle extras,
                         CompletionCallback listener,
                         ResultCallback callback) {
        this.service = service;
        this.transportId = transportId;
        this.sessionId = sessionId;
        this.request = request;
        this.extras = extras;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public final void run() {
        VpnServiceStub vpnServiceStub = service;
        String transportId = this.transportId;
        String sessionId = this.sessionId;
        ConnectParams connectParams = request;
        Bundle bundle = extras;
        CompletionCallback vpnCallback = listener;
        ResultCallback vpnServiceCallback = callback;
        // A null service fails here, outside the try, so it is thrown to the runner rather than
        // reported to the callback.
        Objects.requireNonNull(vpnServiceStub);
        try {
            vpnServiceStub.service.connect(transportId, sessionId, false, connectParams, bundle, vpnCallback);
        } catch (Throwable throwable) {
            try {
                vpnServiceStub.logger.error(throwable, "");
                vpnServiceCallback.onError(
                        new ErrorParcel(VpnException.cast(throwable)));
            } catch (RemoteException remoteException) {
                // Wraps the connect failure, not the RemoteException, so the cause that started
                // the error path stays visible.
                throw new RuntimeException(throwable);
            }
        }
    }
}
