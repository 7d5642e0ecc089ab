/*
 * Immutable: the id is final and set once in the constructor.
 */
package vpn.tasks;

/**
 * SDK bus event: the config of a carrier changed.
 */
public class CarrierEvent {
    public final String carrierId;

    public CarrierEvent(String carrierId) {
        this.carrierId = carrierId;
    }
}
