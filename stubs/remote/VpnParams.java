// Stand-in for the VPN SDK's parameters of a remote VPN call: the deferred service it goes to.
package remote;

public class VpnParams {
    public final DeferredVpnService service;

    public VpnParams(DeferredVpnService service) {
        this.service = service;
    }
}
