// Stand-in for the VPN SDK's step that sends a request once the session is ready.
package v2;

import bolts.Continuation;
import bolts.Task;

public class g_2 implements Continuation<Object, Task<Object>> {
    public final o_2 api;
    public final u2.c_2 request;
    public final int kind;

    public g_2(o_2 api, u2.c_2 request, int kind) {
        this.api = api;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public Task<Object> then(Task<Object> session) {
        return Task.forResult(request.a(session.getResult()));
    }
}
