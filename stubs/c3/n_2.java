// Stand-in for the VPN SDK's connection-end report: logs the stop details, then hands the ended task on.
package c3;

import java.util.List;

import bolts.Continuation;
import bolts.Task;

public class n_2 implements Continuation {
    public final a4.h_2 reporter;
    public final Task ended;
    public final Task details;
    public final Exception error;
    public final int kind;

    public n_2(a4.h_2 reporter, Task ended, Task details, Exception error, int kind) {
        this.reporter = reporter;
        this.ended = ended;
        this.details = details;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        Object found = task.isFaulted() ? null : task.getResult();
        reporter.a.a(error, "Connection stopped, details: %s", found instanceof List ? found : java.util.Collections.emptyList());
        return ended;
    }
}
