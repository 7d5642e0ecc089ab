/*
 * Holds a provider as an untyped, mutable Object set in the constructor.
 */
package vpn.tasks;

/** Reacts to a config refresh through its provider. */
public class StateHandler {
    public Object provider;

    public StateHandler(Object provider) {
        this.provider = provider;
    }
}
