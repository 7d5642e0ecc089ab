// Stand-in for the VPN SDK's holder of the running VPN service.
package tasks;

import android.net.VpnService;

public class ServiceHolder {
    public final VpnService service;

    public ServiceHolder(VpnService service) {
        this.service = service;
    }
}
