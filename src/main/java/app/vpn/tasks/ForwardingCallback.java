/*
 * Completion callback that passes onComplete and onError straight to the wrapped listener. The
 * SessionController given to the constructor is neither stored nor used.
 */
package app.vpn.tasks;

import com.anchorfree.vpnsdk.vpnservice.SessionController;

import callbacks.CompletionCallback;
import errors.VpnException;

public class ForwardingCallback implements CompletionCallback {

    public final CompletionCallback listener;

    public ForwardingCallback(SessionController controller, CompletionCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onComplete() {
        listener.onComplete();
    }

    @Override
    public void onError(VpnException vpnException) {
        listener.onError(vpnException);
    }
}
