/*
 * Does one of two jobs, chosen by type. Type 0 returns a loader's cached remote config response
 * when it is younger than maxAgeMs, and otherwise null. Any other type writes the long value into
 * the settings store under the manual connected timestamp key and returns null. target must match
 * the type, or the cast throws ClassCastException.
 */
package vpn.tasks;

import com.anchorfree.sdk.RemoteConfigLoader;
import com.anchorfree.sdk.RemoteConfigRepository;

import java.util.concurrent.Callable;

import models.Response;

public final class RemoteConfigCacheTask implements Callable {
    public final Object target;
    public final long maxAgeMs;
    public final int type;

    public RemoteConfigCacheTask(Object target, long maxAgeMs, int type) {
        this.type = type;
        this.target = target;
        this.maxAgeMs = maxAgeMs;
    }

    @Override
    public final Object call() {
        // Used as a flag that becomes 1 only when the cached entry is fresh.
        int i = 0;
        switch (this.type) {
            case 0:
                RemoteConfigLoader loader = (RemoteConfigLoader) this.target;
                long maxAge = this.maxAgeMs;
                Response response = loader.d.b();
                RemoteConfigRepository repository = loader.d;
                com.anchorfree.sdk.v_2 preferences = repository.c;
                String key = repository.b;
                // The save time is read from a preference whose name combines the repository key
                // with the remote time prefix.
                long savedAt = preferences.a.a(preferences.a(key, "pref:config:remote:time:"), 0L);
                if (response != null) {
                    long currentTimeMillis = System.currentTimeMillis() - savedAt;
                    // Math.abs also counts a save time in the future as age, for example after the
                    // clock moves back. Saved at 10,000 with now at 13,000 and maxAge 5,000 gives
                    // 3,000 < 5,000, so the cache is used.
                    if (Math.abs(currentTimeMillis) < maxAge) {
                        i = 1;
                    }
                    if (i != 0) {
                        RemoteConfigLoader.g.debug(null, "loadConfig carrier: %s got from cache: %s", loader.c, response.toString());
                        return response;
                    }
                }
                // A missing response, or an age at or over maxAge, returns null.
                return null;
            default:
                com.anchorfree.sdk.j0_2 settingsStore = (com.anchorfree.sdk.j0_2) this.target;
                maxAge = this.maxAgeMs;
                com.anchorfree.sdk.s_2.b_2 editor = (com.anchorfree.sdk.s_2.b_2) settingsStore.d.b();
                // In this branch maxAgeMs is stored as the value itself rather than used as an
                // age.
                editor.b.put("sdk:config:manual:connected-ts", maxAge);
                editor.a();
                return null;
        }
    }
}
