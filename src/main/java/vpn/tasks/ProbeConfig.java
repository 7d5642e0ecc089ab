/*
 * An immutable pair of the attempt count and the wait in milliseconds; the constructor checks
 * neither.
 */
package vpn.tasks;

/**
 * How the connection probes run: attempts and the wait between them.
 */
public class ProbeConfig {
    public final int attempts;
    public final long intervalMs;

    public ProbeConfig(int attempts, long intervalMs) {
        this.attempts = attempts;
        this.intervalMs = intervalMs;
    }
}
