/*
 * An immutable bundle of one report; results is a raw List whose element type is set by whoever
 * builds it, and the list is kept as passed, not copied.
 */
package vpn.tasks;

import java.util.List;

import app.vpn.tasks.VpnState;
import settings.ClientConfig;

/**
 * One probe upload: the test results with the client, session, IP and state they were taken in.
 */
public class ProbeReport {
    public final List results;
    public final ClientConfig clientConfig;
    public final SessionInfo sessionInfo;
    public final IpLookup.IpInfo ipInfo;
    public final VpnState state;

    public ProbeReport(List results, ClientConfig clientConfig, SessionInfo sessionInfo, IpLookup.IpInfo ipInfo, VpnState state) {
        this.results = results;
        this.clientConfig = clientConfig;
        this.sessionInfo = sessionInfo;
        this.ipInfo = ipInfo;
        this.state = state;
    }
}
