/*
 * An immutable wrapper around one TransportConfig, set in the constructor.
 */
package vpn.tasks;

/** The transport config chosen for an OpenVPN start. */
public class SelectedTransport {
    public final TransportConfig config;

    public SelectedTransport(TransportConfig config) {
        this.config = config;
    }
}
