package app.vpn.config;

/** A loaded VPN configuration. */
public class VpnConfig {
}
