/*
 * Continuation for one probe attempt. If the incoming task was cancelled, it logs and yields null.
 * Otherwise it starts the network tests and chains a ProbeResultBuilder, passing the incoming task
 * on so its result is read as the IP result.
 */
package vpn.tasks;

import bolts.Continuation;
import bolts.Task;
import model.StateSnapshot;

public final class ProbeRunner implements Continuation {
    public final TransportContext transportContext;

    public final StateSnapshot state;

    public final int attempt;

    public final long startTime;

    public ProbeRunner(TransportContext transportContext, StateSnapshot state, int attempt, long startTime) {
        this.transportContext = transportContext;
        this.state = state;
        this.attempt = attempt;
        this.startTime = startTime;
    }

    @Override
    public final Object then(Task task) {
        TransportContext context = this.transportContext;
        StateSnapshot snapshot = this.state;
        int attemptNumber = this.attempt;
        long start = this.startTime;
        if (task.isCancelled()) {
            com.anchorfree.sdk.i_2.e.debug(null, "Test cancelled for state: %s attempt: %d", snapshot.state, attemptNumber);
            return null;
        } else {
            // The value returned is itself a Task; under continueWith the outer task's result is
            // that inner task, not the ProbeResult.
            return context.statistics.runTests().continueWith(new ProbeResultBuilder(snapshot, attemptNumber, task, start));
        }
    }
}
