// Stand-in for the VPN SDK's connection type of a credentials request (name is the partner-API value).
package model;

public class ConnectionType {
    public static final ConnectionType HYDRA_TCP = new ConnectionType("hydra");
    public static final ConnectionType OPENVPN_TCP = new ConnectionType("openvpn_tcp");
    public static final ConnectionType OPENVPN_UDP = new ConnectionType("openvpn_udp");
    public final String name;

    public ConnectionType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
