// Stand-in for the VPN SDK's preference editor: puts strings and applies them to its store.
package u7;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class b_2 {
    public final Map<String, String> store;

    public b_2(Map<String, String> store) {
        this.store = store;
    }

    public b_2() {
        this(new ConcurrentHashMap<>());
    }

    public void f(String key, String value) {
        store.put(key, value);
    }
}
