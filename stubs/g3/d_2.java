// Stand-in for the VPN SDK's state broadcaster: the listeners told about each VPN state.
package g3;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class d_2 {
    public final List<s3.g_2> m = new CopyOnWriteArrayList<>();
}
