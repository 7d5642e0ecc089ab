package app.vpn.reporting;

/** A failure reported by a transport. */
public class TransportFailure {
}
