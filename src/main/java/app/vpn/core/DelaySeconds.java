/*
 * Exception that carries the timeout in seconds; for example, 30 gives the message Connection
 * timeout after 30 s.
 */
package app.vpn.core;

import errors.VpnException;

/** The connect attempt timed out after the given seconds. */
public class DelaySeconds extends VpnException {
    public final long seconds;

    public DelaySeconds(long seconds) {
        super("Connection timeout after " + seconds + " s");
        this.seconds = seconds;
    }
}
