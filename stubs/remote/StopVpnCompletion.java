// Stand-in for the VPN SDK's stop callback sent to the service: unlinks the watcher, then settles the stop task.
package remote;

import android.os.IBinder;

import bolts.TaskCompletionSource;
import callbacks.CompletionCallback;
import errors.VpnException;

public class StopVpnCompletion implements CompletionCallback {
    public final RemoteVpn vpn;
    public final IBinder binder;
    public final StopVpnListener listener;
    public final TaskCompletionSource result;

    public StopVpnCompletion(RemoteVpn vpn, IBinder binder, StopVpnListener listener, TaskCompletionSource result) {
        this.vpn = vpn;
        this.binder = binder;
        this.listener = listener;
        this.result = result;
        if (binder != null) {
            try {
                binder.linkToDeath(listener, 0);
            } catch (android.os.RemoteException e) {
                listener.binderDied();
            }
        }
    }

    @Override
    public void onComplete() {
        vpn.unlink(binder, listener);
        result.trySetResult(null);
    }

    @Override
    public void onError(VpnException error) {
        vpn.unlink(binder, listener);
        result.trySetError(error);
    }
}
