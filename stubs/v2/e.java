// Stand-in for the VPN SDK's step that reads cached credentials for a request.
package v2;

import java.util.concurrent.Callable;

public class e implements Callable<Object> {
    public final o_2 api;
    public final u2.e request;
    public final int kind;

    public e(o_2 api, u2.e request, int kind) {
        this.api = api;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return api.cache.get(request.c() + request.b() + request.d());
    }
}
