// Stand-in for a VPN SDK continuation that chains a step after another task; hands on the first task's result.
package continuations;

import bolts.Continuation;
import bolts.Task;

public class ChainedContinuation implements Continuation<Object, Object> {
    public final Object owner, value;
    public final int kind;

    public ChainedContinuation(Object owner, Object value, int kind) {
        this.owner = owner;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object then(Task<Object> task) throws Exception {
        if (task.isFaulted()) throw task.getError();
        return value instanceof Task ? ((Task<?>) value).getResult() : value;
    }
}
