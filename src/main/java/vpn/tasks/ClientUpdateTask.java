/*
 * Builds a three-step Bolts task chain for one attempt: a background call, then a network step
 * that takes the stored auth method and bundle, then a token step. The last two steps run on the
 * API client's executor. All state comes from the three Object fields set at construction, which b
 * casts to their expected types.
 */
package vpn.tasks;

import android.os.Bundle;

import java.util.concurrent.Executor;

import auth.AuthMethod;
import bolts.Task;
import app.vpn.client.ApiClient;
import client.ClientCallable;
import app.vpn.client.NetworkTaskContinuation;
import app.vpn.client.TokenContinuation;

public final class ClientUpdateTask implements com.anchorfree.sdk.b0_2.c_2 {
    public final Object vpnClient;
    public final Object request;
    public final Object extras;

    public ClientUpdateTask(Object vpnClient, Object request, Object extras) {
        this.vpnClient = vpnClient;
        this.request = request;
        this.extras = extras;
    }

    @Override
    public Task b(int attempt) {
        // Nothing checks these casts earlier, so a constructor argument of another type throws
        // ClassCastException here.
        com.anchorfree.sdk.e client = (com.anchorfree.sdk.e) this.vpnClient;
        AuthMethod adItem = (AuthMethod) this.request;
        Bundle bundle = (Bundle) this.extras;
        ApiClient apiClient = (ApiClient) client.f;
        Task task = Task.callInBackground(new ClientCallable(apiClient, 0));
        NetworkTaskContinuation networkTaskContinuation = new NetworkTaskContinuation(apiClient, adItem, bundle, 0);
        Executor executor = apiClient.executor;
        // onSuccessTask and onSuccess skip their continuation when the earlier step faults or is
        // cancelled, so a failure at any step passes straight through to the returned task.
        return task.onSuccessTask(networkTaskContinuation, executor).onSuccess(new TokenContinuation(apiClient, 0), apiClient.executor);
    }
}
