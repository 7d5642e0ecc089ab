/*
 * Runnable that asks the service's session controller to stop the VPN, passing the disconnect
 * reason both as a string and as an exception built from it. If stopping throws, the failure is
 * logged and, when a result callback was given, reported to it as an ErrorParcel. If that report
 * itself throws RemoteException, the original failure is rethrown wrapped in a RuntimeException.
 */
package app.vpn.tasks;

import android.os.RemoteException;

import com.anchorfree.vpnsdk.vpnservice.ResultCallback;
import com.anchorfree.vpnsdk.vpnservice.SessionController;
import com.anchorfree.vpnsdk.vpnservice.VpnServiceStub;

import java.util.Objects;

import callbacks.CompletionCallback;
import errors.VpnException;

public final class DisconnectTask implements Runnable {

    public final VpnServiceStub service;
    public final String reason;
    public final CompletionCallback listener;
    /**
     * May be null, in which case a failure to stop is only logged.
     */
    public final ResultCallback callback;

    public DisconnectTask(VpnServiceStub service,
                   String reason,
                   CompletionCallback listener,
                   ResultCallback callback) {
        this.service = service;
        this.reason = reason;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public final void run() {
        VpnServiceStub vpnServiceStub = service;
        String reason = this.reason;
        CompletionCallback vpnCallback = listener;
        ResultCallback vpnServiceCallback = callback;
        // A null service fails here, before the try block, so it reaches the runner and is not
        // reported to the callback.
        Objects.requireNonNull(vpnServiceStub);
        try {
            VpnException withReason = VpnException.fromReason(reason);
            SessionController sessionController = vpnServiceStub.service.sessionController;
            sessionController.stopVpn(reason, vpnCallback, withReason, false);
        } catch (Throwable throwable) {
            try {
                vpnServiceStub.logger.error(throwable, "");
                if (vpnServiceCallback != null) {
                    vpnServiceCallback.onError(
                            new ErrorParcel(VpnException.cast(throwable)));
                }
            } catch (RemoteException remoteException) {
                // Wraps the original throwable, not the RemoteException, so the stop failure stays
                // the visible cause.
                throw new RuntimeException(throwable);
            }
        }
    }
}
