// Stand-in for the VPN SDK's client config sent with reports: the carrier and its backend.
package settings;

public class ClientConfig {
    public final String carrierId;
    public final String baseUrl;

    public ClientConfig(String carrierId, String baseUrl) {
        this.carrierId = carrierId;
        this.baseUrl = baseUrl;
    }
}
