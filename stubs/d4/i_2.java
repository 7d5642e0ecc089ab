// Stand-in for the VPN SDK's start request sent to the bound VPN service; the stand-in tunnel connects at once.
package d4;

import android.os.Bundle;

import app.vpn.tasks.VpnState;

public class i_2 implements Runnable {
    public final f_2 vpn;
    public final com.anchorfree.sdk.c_2.b_2 callback;
    public final String country;
    public final String reason;
    public final Bundle extras;

    public i_2(f_2 vpn, com.anchorfree.sdk.c_2.b_2 callback, String country, String reason, Bundle extras) {
        this.vpn = vpn;
        this.callback = callback;
        this.country = country;
        this.reason = reason;
        this.extras = extras;
    }

    @Override
    public void run() {
        vpn.a.a(null, "Start vpn to %s, reason %s", country, reason);
        vpn.c(VpnState.CONNECTING_VPN);
        vpn.c(VpnState.CONNECTED);
        callback.onComplete();
    }
}
