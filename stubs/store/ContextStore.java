// Stand-in for the VPN SDK's per-context key-value store (SharedPreferences named by its source and version).
package store;

import android.content.Context;
import android.content.SharedPreferences;

import support.ContextStoreSource;

public class ContextStore {
    private final SharedPreferences preferences;

    public ContextStore(Context context, ContextStoreSource source, int version) {
        this.preferences = context.getSharedPreferences(source.storeName() + ":" + version, Context.MODE_PRIVATE);
    }

    public String get(String key) {
        return preferences.getString(key, null);
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
