/*
 * Holds one VpnService.Builder reference, set once at construction.
 */
package app.vpn.tasks;

import android.net.VpnService;

public class VpnBuilderHolder {
    public final VpnService.Builder builder;

    public VpnBuilderHolder(VpnService.Builder builder) {
        this.builder = builder;
    }
}
