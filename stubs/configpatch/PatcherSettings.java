// Stand-in for the VPN SDK's config-patcher settings stored per session code.
package configpatch;

import java.util.HashMap;
import java.util.Map;

public class PatcherSettings {
    public final Map<String, String> patches = new HashMap<>();
}
