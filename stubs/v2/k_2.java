// Stand-in for the VPN SDK's step that settles a pending start request from the start task.
package v2;

import bolts.Continuation;
import bolts.Task;

public class k_2 implements Continuation {
    private final d4.f_2 controller;
    private final com.anchorfree.sdk.c_2.b_2 completion;
    private final int kind;

    public k_2(d4.f_2 controller, com.anchorfree.sdk.c_2.b_2 completion, int kind) {
        this.controller = controller;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        if (task.isFaulted()) completion.source.trySetError(task.getError());
        else if (task.isCancelled()) completion.source.trySetCancelled();
        else completion.source.trySetResult(task.getResult());
        return null;
    }
}
