/*
 * Turns the outcome of a verification task into either the captured credentials or null, and
 * ignores the task's own result value.
 */
package app.vpn.client;

import bolts.Continuation;
import bolts.Task;
import credentials.Credentials;

/**
 * Maps the answer of /user/verify for cached credentials: the credentials when the server accepted
 * them, null when it did not (so that fresh ones are fetched).
 */
public final class CredentialsContinuation implements Continuation {
    public final Credentials credentials;
    public final int kind;

    public CredentialsContinuation(Credentials credentials, int kind) {
        this.credentials = credentials;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        // Fault and cancellation both become null and no error goes on, so the next step must read
        // null as a request for new credentials.
        return task.isFaulted() || task.isCancelled() ? null : credentials;
    }
}
