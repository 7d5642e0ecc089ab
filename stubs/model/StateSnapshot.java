// Stand-in for the VPN SDK's state snapshot taken for a probe: the state and its entries.
package model;

import java.util.ArrayList;
import java.util.List;

import app.vpn.tasks.VpnState;

public class StateSnapshot {
    public final VpnState state;
    public final List<SnapshotEntry> entries = new ArrayList<>();

    public StateSnapshot(VpnState state) {
        this.state = state;
    }
}
