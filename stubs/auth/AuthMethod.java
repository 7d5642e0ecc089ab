// Stand-in for the VPN SDK's login method (AuthMethod; also s2.a_2).
package auth;

public class AuthMethod {
    public final String type;
    public final String accessToken;

    public AuthMethod(String type) {
        this(type, null);
    }

    public AuthMethod(String type, String accessToken) {
        this.type = type;
        this.accessToken = accessToken;
    }
}
