// Stand-in for the VPN SDK's credentials list (read from JSON).
package x2;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    private List<d_2> items = new ArrayList<>();

    public List<d_2> g() {
        return items;
    }

    /** The client IP these credentials were given for. */
    public String clientIp;

    public String a() {
        return clientIp;
    }
}
