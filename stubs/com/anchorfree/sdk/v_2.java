// Stand-in for the VPN SDK's preferences: long values (a.a) under keys built from a key and a prefix.
package com.anchorfree.sdk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class v_2 {
    public final Store a = new Store();

    public String a(String key, String prefix) {
        return prefix + key;
    }

    public static class Store {
        public final Map<String, Long> values = new ConcurrentHashMap<>();

        public long a(String key, long defaultValue) {
            Long value = values.get(key);
            return value == null ? defaultValue : value;
        }
    }
}
