// Stand-in for the VPN SDK's reconnect config: how often and how long to retry a lost connection.
package reconnect;

public class ReconnectConfig {
    public final int maxAttempts;
    public final long delayMs;

    public ReconnectConfig(int maxAttempts, long delayMs) {
        this.maxAttempts = maxAttempts;
        this.delayMs = delayMs;
    }
}
