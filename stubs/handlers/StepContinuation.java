// Stand-in for the VPN SDK's shared step continuations (kind picks the step).
package handlers;

import bolts.Continuation;
import bolts.Task;

public class StepContinuation implements Continuation {
    public final Object target;
    public final int kind;

    public StepContinuation(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        switch (kind) {
            case 3: {
                // The looked-up IP, or the last one cached when the lookup failed.
                vpn.tasks.IpLookup lookup = (vpn.tasks.IpLookup) target;
                return task.isFaulted() || task.isCancelled() ? lookup.ipInfo : task.getResult();
            }
            case 6:
                // The SDK network settings, once the settings fetch has finished.
                return task.isFaulted() ? task : Task.forResult((settings.NetworkSettings) task.getResult());
            default:
                // A finished report step: go on with the same outcome.
                return task;
        }
    }
}
