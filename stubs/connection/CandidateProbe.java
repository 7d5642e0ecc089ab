// Stand-in for the VPN SDK's connection-candidate probe: collects the probe results of finished checks.
package connection;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import bolts.Task;
import vpn.tasks.ProbeResult;

public class CandidateProbe {
    public final Executor executor = Task.BACKGROUND_EXECUTOR;

    public List<ProbeResult> collectResults(Task task) {
        List<ProbeResult> results = new ArrayList<>();
        Object value = task.isFaulted() || task.isCancelled() ? null : task.getResult();
        if (value instanceof List) {
            for (Object item : (List) value) if (item instanceof ProbeResult) results.add((ProbeResult) item);
        } else if (value instanceof ProbeResult) {
            results.add((ProbeResult) value);
        }
        return results;
    }
}
