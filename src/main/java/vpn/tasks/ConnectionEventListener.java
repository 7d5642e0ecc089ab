/*
 * Filters events delivered to onResult down to those for one carrier, fixed at construction. A
 * CarrierEvent whose id matches calls loader.a(0L), and a StateEvent whose client has the same
 * carrier id is wrapped in a StateChangeListener and passed to f0_2.g. Any other object is
 * ignored.
 */
package vpn.tasks;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.RemoteConfigLoader;

import java.util.Objects;

public final class ConnectionEventListener implements tasks.TaskCallback {
    public final com.anchorfree.sdk.h0_2 session;
    public final ClientInfo clientInfo;
    public final RemoteConfigLoader loader;

    @Override
    public final void onResult(Object obj) {
        com.anchorfree.sdk.h0_2 this$0 = this.session;
        ClientInfo clientInfo = this.clientInfo;
        RemoteConfigLoader loader = this.loader;
        Objects.requireNonNull(this$0);
        // Both checks run independently; an object matching neither type does nothing.
        if ((obj instanceof CarrierEvent) && ((CarrierEvent) obj).carrierId.equals(clientInfo.getCarrierId())) {
            loader.a(0L);
        }
        if (obj instanceof StateEvent) {
            StateEvent stateChangedEvent = (StateEvent) obj;
            // The carrier id is read from the second element of the event's state-and-client pair.
            if (stateChangedEvent.stateAndClient.second.getCarrierId().equals(clientInfo.getCarrierId())) {
                com.anchorfree.sdk.f0_2.g(new StateChangeListener(this$0, stateChangedEvent));
            }
        }
    }

    public ConnectionEventListener(com.anchorfree.sdk.h0_2 session, ClientInfo clientInfo, RemoteConfigLoader loader) {
        this.session = session;
        this.clientInfo = clientInfo;
        this.loader = loader;
    }
}
