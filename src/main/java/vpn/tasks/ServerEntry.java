/*
 * An immutable pair of host and country strings, set once and never checked.
 */
package vpn.tasks;

/**
 * One VPN server of a server list.
 */
public class ServerEntry {
    public final String host;
    public final String country;

    public ServerEntry(String host, String country) {
        this.host = host;
        this.country = country;
    }
}
