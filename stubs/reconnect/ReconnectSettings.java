// Stand-in for the VPN SDK's reconnect settings of a session: whether to drop the VPN on reconnect, the config, the session name.
package reconnect;

public class ReconnectSettings {
    public final boolean dropVpn;
    public final ReconnectConfig config;
    public final String name;

    public ReconnectSettings(boolean dropVpn, ReconnectConfig config, String name) {
        this.dropVpn = dropVpn;
        this.config = config;
        this.name = name;
    }
}
