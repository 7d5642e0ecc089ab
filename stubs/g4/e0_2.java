// Stand-in for the VPN SDK's stop-after-error completion: hands the outcome to the start callback.
package g4;

import callbacks.CompletionCallback;
import errors.VpnException;

public class e0_2 implements CompletionCallback {
    public final com.anchorfree.vpnsdk.vpnservice.h_2 service;
    public final CompletionCallback callback;

    public e0_2(com.anchorfree.vpnsdk.vpnservice.h_2 service, CompletionCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onComplete() {
        callback.onComplete();
    }

    @Override
    public void onError(VpnException error) {
        callback.onError(error);
    }
}
