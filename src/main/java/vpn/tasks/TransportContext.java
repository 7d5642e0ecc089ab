/*
 * Groups the transport provider, the NetworkProbe that runs tests, and the probe settings. Only
 * statistics is non-final, so the probe can be swapped after construction.
 */
package vpn.tasks;

import logging.Logger;
import probe.NetworkProbe;

public class TransportContext {
    public static final Logger LOG = com.anchorfree.sdk.i_2.e;

    public final TransportProvider transport;

    public NetworkProbe statistics;

    public final ProbeConfig config;

    public TransportContext(TransportProvider transport,
                            NetworkProbe statistics,
                            ProbeConfig config) {
        this.transport = transport;
        this.statistics = statistics;
        this.config = config;
    }
}
