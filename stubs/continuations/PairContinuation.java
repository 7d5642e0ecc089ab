// Stand-in for a VPN SDK continuation that pairs a value with a task's result.
package continuations;

import android.util.Pair;

import bolts.Continuation;
import bolts.Task;

public class PairContinuation implements Continuation<Object, Object> {
    public final Object owner, value;
    public final int kind;

    public PairContinuation(Object owner, Object value, int kind) {
        this.owner = owner;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object then(Task<Object> task) {
        return Pair.create(value, task.getResult());
    }
}
