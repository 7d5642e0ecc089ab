// Stand-in for the VPN SDK's tracked value: an event name with its parameters.
package m3;

import java.util.HashMap;
import java.util.Map;

public class j_2 {
    public String event;
    public final Map<String, String> params = new HashMap<>();
}
