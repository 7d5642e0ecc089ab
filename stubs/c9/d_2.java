// Stand-in for an internal type of the IP-address library as bundled (renamed) in the VPN SDK.
package c9;

import java.util.Iterator;

public class d_2 {
    public interface d_3 {
        Iterator a(boolean first, boolean last, Object value);
    }
}
