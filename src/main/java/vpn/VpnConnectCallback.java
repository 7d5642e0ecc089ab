/*
 * Only onFinished must be implemented; onConnected defaults to doing nothing.
 */
package vpn;

/**
 * Told once when the anonymous connect chain ends, whether it connected or not.
 */
public interface VpnConnectCallback {
    void onFinished();

    /** Told just before onFinished, only when the chain connected. */
    default void onConnected() {
    }
}
