// Stand-in for the VPN SDK's state listener.
package s3;

import app.vpn.tasks.VpnState;

public interface g_2 {
    void b(VpnState state);
}
