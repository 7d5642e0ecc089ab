package vpn.tasks;

/** The transport config chosen for an OpenVPN start. */
public class i2_2 {
    public final TransportConfig config;

    public i2_2(TransportConfig config) {
        this.config = config;
    }
}
