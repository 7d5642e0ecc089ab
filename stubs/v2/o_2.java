// Stand-in for the VPN SDK's partner-API client: its session token, credentials storage and executor.
package v2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import bolts.Task;

public class o_2 {
    public final a_2 e;
    public final Executor j;
    public final Map<String, Object> cache = new ConcurrentHashMap<>();
    public volatile Object token;

    public o_2(a_2 e, Executor j) {
        this.e = e;
        this.j = j;
    }

    public Task<Object> a() {
        return Task.forResult(token);
    }
    /** The action waiting to run once the SDK is ready. */
    public volatile w2.a_2 a;
}
