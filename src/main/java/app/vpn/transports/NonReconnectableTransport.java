package app.vpn.transports;

/** Marks a transport that must not be reconnected. */
public interface NonReconnectableTransport {
}
