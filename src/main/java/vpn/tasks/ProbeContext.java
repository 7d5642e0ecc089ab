/*
 * A plain holder for what the probing code needs: the transport pool, a config provider, a j0_2
 * instance, the transport context, a ProbeConfig, the results uploader and a scheduled executor.
 * The constructor sets every field once. Only config and credentials are non-final, so code
 * holding the instance can replace just those two afterwards.
 */
package vpn.tasks;

import java.util.concurrent.ScheduledExecutorService;

import settings.ConfigProvider;

public class ProbeContext {

    public final TransportPool transports;
    public ConfigProvider config;
    public final TransportContext transportContext;
    public final ProbeConfig statistics;
    public final ProbeResultsUploader uploader;
    public final ScheduledExecutorService executor;

    public com.anchorfree.sdk.j0_2 credentials;

    public ProbeContext(TransportPool transports,
                        ConfigProvider config,
                        com.anchorfree.sdk.j0_2 credentials,
                        TransportContext transportContext,
                        ProbeConfig statistics,
                        ProbeResultsUploader uploader,
                        ScheduledExecutorService executor) {
        this.transports = transports;
        this.config = config;
        this.credentials = credentials;
        this.transportContext = transportContext;
        this.statistics = statistics;
        this.uploader = uploader;
        this.executor = executor;
    }
}
