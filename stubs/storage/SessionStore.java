// Stand-in for the VPN SDK's session key-value store.
package storage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SessionStore {
    public final Map<String, String> values = new ConcurrentHashMap<>();
}
