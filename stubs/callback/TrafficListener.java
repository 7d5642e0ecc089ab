// Stand-in for the VPN SDK's traffic listener (one type for callbacks.ProgressCallback, listeners.TrafficListener).
package callback;

public interface TrafficListener {
    void onTrafficUpdate(long uploadBytes, long downloadBytes);
}
