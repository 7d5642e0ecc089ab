// Stand-in for the VPN partner API's session update request.
package http;

import java.util.HashMap;
import java.util.Map;

public class SessionRequest {
    public final Map<String, String> params = new HashMap<>();
}
