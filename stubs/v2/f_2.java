// Stand-in for the VPN SDK's follow-up step: passes a finished task's result on or rethrows its error.
package v2;

import bolts.Continuation;
import bolts.Task;

public class f_2 implements Continuation {
    public final Object target;
    public final int kind;

    public f_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) throws Exception {
        if (task.isFaulted()) throw task.getError();
        return task.getResult();
    }
}
