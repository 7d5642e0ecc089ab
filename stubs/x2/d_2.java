// Stand-in for the VPN SDK's credentials entry (read from JSON): its session id.
package x2;

public class d_2 {
    private String session;

    private String region;

    /** The server's region (its API host part). */
    public String c() {
        return region;
    }

    public String b() {
        return session;
    }
}
