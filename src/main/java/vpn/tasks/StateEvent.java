/*
 * An immutable event whose Pair holds the VPN state as first and the client as second.
 */
package vpn.tasks;

import android.util.Pair;

import com.anchorfree.partner.api.ClientInfo;

import app.vpn.tasks.VpnState;

/**
 * SDK bus event: the VPN state of a client changed.
 */
public class StateEvent {
    public final Pair<VpnState, ClientInfo> stateAndClient;

    public StateEvent(Pair<VpnState, ClientInfo> stateAndClient) {
        this.stateAndClient = stateAndClient;
    }
}
