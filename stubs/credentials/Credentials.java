// Stand-in for the VPN SDK's partner-API credentials (the full name of x2.c_2): login, password, expiry and servers.
package credentials;

public class Credentials extends x2.c_2 {
    private String username;
    private String password;
    @com.google.gson.annotations.SerializedName("expire_time")
    private long expireTime;

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public long getExpireTime() {
        return expireTime;
    }

    @Override
    public String toString() {
        return "Credentials{username='" + username + "', expireTime=" + expireTime + ", servers=" + g().size() + "}";
    }
}
