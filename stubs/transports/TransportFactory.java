// Stand-in for the VPN SDK's transport config factories (Hydra, OpenVPN TCP, OpenVPN UDP).
package transports;

import vpn.tasks.TransportConfig;

public class TransportFactory {
    public static TransportConfig primaryTransport() {
        return new TransportConfig("hydra", null, null);
    }

    public static TransportConfig secondaryTransport() {
        return new TransportConfig("openvpn_tcp", null, null);
    }

    public static TransportConfig tertiaryTransport() {
        return new TransportConfig("openvpn_udp", null, null);
    }
}
