// Stand-in for the VPN SDK's stop-request watcher: fails the stop when the service process dies.
package remote;

import android.os.IBinder;

import bolts.TaskCompletionSource;
import errors.VpnException;

public class StopVpnListener implements IBinder.DeathRecipient {
    public final RemoteVpn vpn;
    public final TaskCompletionSource result;

    public StopVpnListener(RemoteVpn vpn, TaskCompletionSource result) {
        this.vpn = vpn;
        this.result = result;
    }

    @Override
    public void binderDied() {
        vpn.a.debug(null, "VPN service died while stopping");
        result.trySetError(new VpnException("VPN service died"));
    }
}
