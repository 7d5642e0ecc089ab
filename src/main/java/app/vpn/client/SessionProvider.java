/*
 * Volatile holder for one access token, so a token set on one thread is seen by readers on other
 * threads.
 */
package app.vpn.client;

/**
 * Keeps the partner-API access token of the logged-in user (null until a login succeeds).
 */
public class SessionProvider {
    private volatile String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
