// Stand-in for the VPN SDK's default config provider.
package com.anchorfree.vpnsdk.vpnservice.config;

import app.vpn.config.VpnConfig;

public final class VpnConfigProvider {
    public static VpnConfig b(Object source) {
        return source instanceof VpnConfig ? (VpnConfig) source : new VpnConfig();
    }
}
