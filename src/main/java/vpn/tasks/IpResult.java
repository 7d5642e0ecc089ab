/*
 * An immutable holder of one nullable IP string, set in the constructor.
 */
package vpn.tasks;

/**
 * The client's public IP found before a probe; null when it could not be found.
 */
public class IpResult {
    public final String ip;

    public IpResult(String ip) {
        this.ip = ip;
    }
}
