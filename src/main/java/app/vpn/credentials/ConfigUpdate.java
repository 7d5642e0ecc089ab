/*
 * Immutable wrapper that carries one VpnConfig to listeners, storing the reference as given.
 */
package app.vpn.credentials;

import app.vpn.config.VpnConfig;

/** A configuration update delivered to a ConfigListener. */
public class ConfigUpdate {
    public final VpnConfig config;

    public ConfigUpdate(VpnConfig config) {
        this.config = config;
    }
}
