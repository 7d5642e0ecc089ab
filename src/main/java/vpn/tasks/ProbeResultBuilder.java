/*
 * Final step of one probe attempt. It combines the IP lookup task captured at construction with
 * the list the network tests produced, and builds a ProbeResult from them. The result also gets
 * the value of the first snapshot entry and the test summary and details, when these exist.
 */
package vpn.tasks;

import java.util.List;

import bolts.Continuation;
import bolts.Task;
import logging.Logger;
import model.SnapshotEntry;
import model.StateSnapshot;
import probe.NetworkProbe;

public final class ProbeResultBuilder implements Continuation {
    public final StateSnapshot state;

    public final int attempt;

    public final Task task;

    public final long startTime;

    public ProbeResultBuilder(StateSnapshot state, int attempt, Task task, long startTime) {
        this.state = state;
        this.attempt = attempt;
        this.task = task;
        this.startTime = startTime;
    }

    @Override
    public final Object then(Task resultTask) {
        StateSnapshot snapshot = this.state;
        int attemptNumber = this.attempt;
        Task ipTask = this.task;
        long start = this.startTime;
        Logger logger = TransportContext.LOG;
        logger.debug(null, "Test performed for state: %s attempt: %d", snapshot.state, attemptNumber);
        // ipTask must have finished with a non-null IpResult, or this line throws and the
        // continuation faults.
        IpResult ip = (IpResult) ipTask.getResult();
        String str = ip.ip;
        long currentTimeMillis = System.currentTimeMillis();
        // str == null is passed as the first flag, and the duration runs from start to now; for
        // example start 1000 and now 1450 give 450 ms.
        ProbeResult result = new ProbeResult(str == null, (currentTimeMillis - start), attemptNumber, start, str, snapshot.state);
        List<SnapshotEntry> list = snapshot.entries;
        if (list.size() > 0) {
            result.firstEntry = list.get(0).getValue();
        }
        List data = (List) resultTask.getResult();
        // A null list, as from a faulted or cancelled test task, leaves summary, details and
        // probeResults unset.
        if (data != null) {
            result.summary = NetworkProbe.summarize(data);
            result.details = NetworkProbe.details(data);
            result.probeResults = data;
        }
        return result;
    }
}
