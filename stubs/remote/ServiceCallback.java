// Stand-in for the VPN SDK's reply callback of the remote VPN service: settles the waiting task.
package remote;

import android.os.Bundle;

import bolts.TaskCompletionSource;

public class ServiceCallback {
    private final DeferredVpnService service;
    private final TaskCompletionSource source;

    public ServiceCallback(DeferredVpnService service, TaskCompletionSource source) {
        this.service = service;
        this.source = source;
    }

    @SuppressWarnings("unchecked")
    public void onResult(Bundle reply) {
        service.lastReply = reply;
        source.trySetResult(reply);
    }

    public void onError(Exception error) {
        source.trySetError(error);
    }
}
