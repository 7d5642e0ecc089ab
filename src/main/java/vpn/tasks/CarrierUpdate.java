/*
 * An immutable event object holding just the new carrier id, set once.
 */
package vpn.tasks;

/** Event: the partner carrier id changed. */
public class CarrierUpdate {
    public final String carrierId;

    public CarrierUpdate(String carrierId) {
        this.carrierId = carrierId;
    }
}
