// Stand-in for the VPN partner API's server list model.
package api;

import java.util.ArrayList;
import java.util.List;

import vpn.tasks.ServerEntry;

public class ServerList {
    public final List<ServerEntry> servers = new ArrayList<>();
}
