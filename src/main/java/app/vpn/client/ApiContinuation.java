/*
 * A Bolts continuation that either reuses the previous task's non-null result or starts a fresh
 * credentials fetch through ApiClient.
 */
package app.vpn.client;

import bolts.Continuation;
import bolts.Task;
import model.CredentialsRequest;

/**
 * Picks the credentials task after verification: verified credentials are handed on, otherwise
 * new ones are fetched for the request.
 */
public final class ApiContinuation implements Continuation {
    public final ApiClient client;
    public final CredentialsRequest request;
    public final int kind;

    public ApiContinuation(ApiClient client, CredentialsRequest request, int kind) {
        this.client = client;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        // A null result, such as CredentialsContinuation returns after a failed verification,
        // triggers fetchCredentials(request). Any non-null value is wrapped again as a completed
        // task.
        return task.getResult() != null ? Task.forResult(task.getResult()) : client.fetchCredentials(request);
    }
}
