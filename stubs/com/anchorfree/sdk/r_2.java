// Stand-in for the VPN SDK's key-value store; b() opens an editor.
package com.anchorfree.sdk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class r_2 {
    public final Map<String, Object> values = new ConcurrentHashMap<>();

    public a_2 b() {
        return new s_2.b_2(this);
    }

    public interface a_2 {
        void a();
    }
    /** A stored text, or the default. */
    public String d(String key, String defaultValue) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    /** A stored number, or the default. */
    public long a(String key, long defaultValue) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).longValue() : defaultValue;
    }
}
