/*
 * A single-method interface: loadAll takes one String and returns a List of ServerEntry.
 */
package vpn.tasks;

import java.util.List;

/**
 * A source of VPN servers for a server name or location.
 */
public interface ServerRepository {
    List<ServerEntry> loadAll(String server);
}
