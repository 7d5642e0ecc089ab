// Stand-in for the VPN SDK's "start VPN" step on the remote controller: the tunnel moves to connected.
package m3;

import android.os.Bundle;

import app.vpn.tasks.VpnState;
import bolts.Continuation;
import bolts.Task;
import policy.AppPolicyInfo;

public class g_2 implements Continuation<Object, Task<Object>> {
    private final d4.f_2 controller;
    private final String country;
    private final String reason;
    private final Bundle extras;

    public g_2(d4.f_2 controller, String country, String reason, AppPolicyInfo policy, Bundle extras) {
        this.controller = controller;
        this.country = country;
        this.reason = reason;
        this.extras = extras;
    }

    @Override
    public Task<Object> then(Task<Object> task) {
        controller.a.a(null, "start " + country + " " + reason);
        controller.c(VpnState.CONNECTING_VPN);
        controller.c(VpnState.CONNECTED);
        return Task.forResult(controller.state);
    }
}
