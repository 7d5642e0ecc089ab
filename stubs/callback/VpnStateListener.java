// Stand-in for the VPN SDK's state listener (one type for callbacks.StateCallback as a listener).
package callback;

import app.vpn.tasks.VpnState;
import errors.VpnException;

public interface VpnStateListener {
    void onVpnStateChanged(VpnState state);

    void onVpnError(VpnException error);
}
