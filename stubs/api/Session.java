// Stand-in for the VPN partner API's session model: the logged-in session of a client.
package api;

public class Session {
    public final String accessToken;
    public final String country;

    public Session(String accessToken, String country) {
        this.accessToken = accessToken;
        this.country = country;
    }
}
