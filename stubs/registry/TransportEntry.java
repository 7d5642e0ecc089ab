// Stand-in for the VPN SDK's registry entry: a transport config with the transport made for it.
package registry;

import transport.Transport;
import vpn.tasks.TransportConfig;

public class TransportEntry {
    public final TransportConfig config;
    public final Transport transport;

    public TransportEntry(TransportConfig config, Transport transport) {
        this.config = config;
        this.transport = transport;
    }
}
