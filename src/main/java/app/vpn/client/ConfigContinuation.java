/*
 * A pass-through continuation: it rethrows a faulted task's error and otherwise forwards the
 * result unchanged.
 */
package app.vpn.client;

import bolts.Continuation;
import bolts.Task;

/**
 * First step of the bind/config chain: hands the config builder on to the next step.
 */
public final class ConfigContinuation implements Continuation {
    public final Object target;
    public final int kind;

    public ConfigContinuation(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) throws Exception {
        // Rethrowing keeps the original exception in the chain, so later steps see the real cause
        // instead of a null result.
        if (task.isFaulted()) throw task.getError();
        return task.getResult();
    }
}
