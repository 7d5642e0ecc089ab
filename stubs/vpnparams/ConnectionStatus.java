// Stand-in for the VPN SDK's connection status: the session and protocol of the connection.
package vpnparams;

public class ConnectionStatus {
    public final String sessionId;
    public final String protocol;

    public ConnectionStatus(String sessionId, String protocol) {
        this.sessionId = sessionId;
        this.protocol = protocol;
    }
}
