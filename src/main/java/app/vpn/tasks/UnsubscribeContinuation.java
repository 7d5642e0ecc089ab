/*
 * Continuation with two roles by kind. Kind 0 detaches the service's listeners from its transport
 * and message hub and passes the incoming task on. Other kinds move the service to
 * CONNECTING_CREDENTIALS.
 */
package app.vpn.tasks;

import com.anchorfree.vpnsdk.vpnservice.h_2;

import bolts.Continuation;
import bolts.Task;
import app.vpn.messages.MessageHub;
import app.vpn.messages.MessageListener;

public final class UnsubscribeContinuation implements Continuation {
    public final int kind;
    public final h_2 service;

    public UnsubscribeContinuation(h_2 service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 0:
                h_2 service = this.service;
                service.m.log(null, "unsubscribeFromTransport");
                VpnTransport vpnTransport = service.C;
                vpnTransport.removeListener(service.w);
                MessageHub hub = service.K;
                MessageListener listener = service.x;
                hub.listeners.remove(listener);
                // Returning the task itself keeps its result or error for the next step in the
                // chain.
                return task;
            default:
                h_2 owner = this.service;
                owner.g(VpnState.CONNECTING_CREDENTIALS, false);
                return null;
        }
    }
}
