/*
 * Runnable that adds or removes a state receiver in the service's state receiver registry on
 * whatever thread runs it. The opcode meaning is the reverse of ObserverRegistrationTask: here 0
 * unregisters and any other value registers.
 */
package app.vpn.tasks;

import com.anchorfree.vpnsdk.vpnservice.StateReceiver;
import com.anchorfree.vpnsdk.vpnservice.VpnServiceStub;

public final class ReceiverRegistrationTask implements Runnable {

    public final VpnServiceStub service;
    public final StateReceiver receiver;
    /**
     * Callers pass 0 to remove the receiver; any other value, for example 1, adds it.
     */
    public final int opcode;

    public ReceiverRegistrationTask(VpnServiceStub service, StateReceiver receiver, int opcode) {
        this.opcode = opcode;
        this.service = service;
        this.receiver = receiver;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0: {
                VpnServiceStub vpnServiceStub = service;
                StateReceiver stateReceiver = receiver;
                vpnServiceStub.service.callbacks.stateReceivers.unregister(stateReceiver);
                break;
            }
            default: {
                VpnServiceStub vpnServiceStub = service;
                StateReceiver stateReceiver = receiver;
                vpnServiceStub.service.callbacks.stateReceivers.register(stateReceiver);
                break;
            }
        }
    }
}
