/*
 * Immutable reference to a list that is kept as passed, not copied, so it is shared with the
 * caller.
 */
package vpn.tasks;

import java.util.List;

/**
 * The transports the probes may use.
 */
public class TransportPool {
    public final List<TransportConfig> transports;

    public TransportPool(List<TransportConfig> transports) {
        this.transports = transports;
    }
}
