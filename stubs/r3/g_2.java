// Stand-in for the VPN SDK's partner-API token holder: d() is the current access token.
package r3;

public class g_2 {
    public volatile String token;

    public String d() {
        return token;
    }
}
