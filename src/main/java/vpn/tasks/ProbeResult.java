/*
 * The six constructor fields are final, while firstEntry, summary, details and probeResults are
 * public and mutable, so they can be filled after construction.
 */
package vpn.tasks;

import java.util.List;

import app.vpn.tasks.VpnState;

/**
 * The outcome of one connection probe attempt.
 */
public class ProbeResult {
    public final boolean noIp;
    public final long duration;
    public final int attempt;
    public final long startTime;
    public final String ip;
    public final VpnState state;
    public Object firstEntry;
    public String summary;
    public String details;
    public List probeResults;

    public ProbeResult(boolean noIp, long duration, int attempt, long startTime, String ip, VpnState state) {
        this.noIp = noIp;
        this.duration = duration;
        this.attempt = attempt;
        this.startTime = startTime;
        this.ip = ip;
        this.state = state;
    }
}
