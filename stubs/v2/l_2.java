// Stand-in for the VPN SDK's step that keeps cached credentials or asks the session for new ones.
package v2;

import bolts.Continuation;
import bolts.Task;

public class l_2 implements Continuation<Object, Task<Object>> {
    public final o_2 api;
    public final u2.e request;
    public final int kind;

    public l_2(o_2 api, u2.e request, int kind) {
        this.api = api;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public Task<Object> then(Task<Object> task) {
        return task.getResult() != null ? Task.forResult(task.getResult()) : api.a();
    }
}
