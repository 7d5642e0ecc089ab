// Stand-in for the VPN SDK's connection request: country and transport asked for.
package transport;

public class ConnectionRequest {
    public final String country;
    public final String transport;

    public ConnectionRequest(String country, String transport) {
        this.country = country;
        this.transport = transport;
    }
}
