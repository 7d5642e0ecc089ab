// Stand-in for the VPN SDK's app policy (which apps go through the tunnel).
package policy;

import java.util.ArrayList;
import java.util.List;

public class AppPolicyInfo {
    public int mode;
    public final List<String> apps = new ArrayList<>();

    public String describe() {
        return mode + ":" + String.join(",", apps);
    }
}
