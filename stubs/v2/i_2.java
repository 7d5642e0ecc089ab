// Stand-in for the VPN SDK's step that answers from the session once it is ready.
package v2;

import bolts.Continuation;
import bolts.Task;

public class i_2 implements Continuation<Object, Task<Object>> {
    public final o_2 api;
    public final int kind;

    public i_2(o_2 api, int kind) {
        this.api = api;
        this.kind = kind;
    }

    @Override
    public Task<Object> then(Task<Object> session) {
        return Task.forResult(session.getResult());
    }
}
