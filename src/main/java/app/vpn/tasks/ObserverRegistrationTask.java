/*
 * Runnable that adds or removes a traffic observer in the service's traffic observer registry, so
 * the change happens on whatever thread runs the task. Opcode 0 registers the observer and every
 * other value unregisters it.
 */
package app.vpn.tasks;

import com.anchorfree.vpnsdk.vpnservice.TrafficObserver;
import com.anchorfree.vpnsdk.vpnservice.VpnServiceStub;

public final class ObserverRegistrationTask implements Runnable {

    public final VpnServiceStub service;
    public final TrafficObserver observer;
    /**
     * Only 0 is tested; for example both 1 and -1 lead to unregister.
     */
    public final int opcode;

    public ObserverRegistrationTask(VpnServiceStub service, TrafficObserver observer, int opcode) {
        this.opcode = opcode;
        this.service = service;
        this.observer = observer;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0: {
                VpnServiceStub vpnServiceStub = service;
                TrafficObserver trafficObserver = observer;
                vpnServiceStub.service.callbacks.trafficObservers.register(trafficObserver);
                break;
            }
            default: {
                VpnServiceStub vpnServiceStub = service;
                TrafficObserver trafficObserver = observer;
                vpnServiceStub.service.callbacks.trafficObservers.unregister(trafficObserver);
                break;
            }
        }
    }
}
