package vpn.tasks;

/**
 * Callback that receives one untyped value for each onValue call.
 */
public interface ValueListener {
    void onValue(Object value);
}
