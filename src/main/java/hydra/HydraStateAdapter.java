/*
 * Stores four listeners as given and mirrors the latest VpnState, which starts at UNKNOWN. Of the
 * four, only the state listener is called in this class.
 */
package hydra;

import app.vpn.tasks.VpnState;
import callback.VpnStateListener;

/**
 * The listeners the Hydra client registers on the remote VPN service, plus the last state the
 * service reported, which it hands on to the state listener.
 */
public class HydraStateAdapter {
    public final VpnStateListener stateListener;
    public final Object trafficListener;
    public final Object sessionListener;
    public final Object errorListener;
    public volatile VpnState state = VpnState.UNKNOWN;

    public HydraStateAdapter(VpnStateListener stateListener, Object trafficListener, Object sessionListener, Object errorListener) {
        this.stateListener = stateListener;
        this.trafficListener = trafficListener;
        this.sessionListener = sessionListener;
        this.errorListener = errorListener;
    }

    public void onStateChanged(VpnState newState) {
        // The state is recorded before the listener is told, so a listener reading state already
        // sees newState. A null stateListener just skips the notice.
        state = newState;
        if (stateListener != null) stateListener.onVpnStateChanged(newState);
    }
}
