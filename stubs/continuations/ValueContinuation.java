// Stand-in for a VPN SDK continuation that hands on a task's result.
package continuations;

import bolts.Continuation;
import bolts.Task;

public class ValueContinuation implements Continuation<Object, Object> {
    public final Object owner;
    public final int kind;

    public ValueContinuation(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object then(Task<Object> task) throws Exception {
        if (task.isFaulted()) throw task.getError();
        return task.getResult();
    }
}
