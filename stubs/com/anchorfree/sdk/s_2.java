// Stand-in for the VPN SDK's key-value editor: stages values (c, b) and applies them together (a).
package com.anchorfree.sdk;

import java.util.HashMap;
import java.util.Map;

public class s_2 {
    public static class b_2 implements r_2.a_2 {
        public final r_2 store;
        public final Map<String, Object> b = new HashMap<>();

        public b_2(r_2 store) {
            this.store = store;
        }

        public b_2 c(String key, String value) {
            b.put(key, value);
            return this;
        }

        public b_2 b(String key, long value) {
            b.put(key, value);
            return this;
        }

        @Override
        public void a() {
            // A null value removes the key, as a preferences editor does.
            for (Map.Entry<String, Object> entry : b.entrySet()) {
                if (entry.getValue() == null) store.values.remove(entry.getKey());
                else store.values.put(entry.getKey(), entry.getValue());
            }
            b.clear();
        }
    }
}
