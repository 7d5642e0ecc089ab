package vpn;

/**
 * Told once when the anonymous connect chain ends, whether it connected or not.
 */
public interface VpnConnectCallback {
    void onFinished();
}
