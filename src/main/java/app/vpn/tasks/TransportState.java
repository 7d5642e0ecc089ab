/*
 * Immutable pair of a transport name and a connection flag. empty() builds a new instance each
 * time, with name "" and false.
 */
package app.vpn.tasks;

/** Status of a transport: its name and whether a session is up. */
public class TransportState {
    public final String transport;
    public final boolean connected;

    public TransportState(String transport, boolean connected) {
        this.transport = transport;
        this.connected = connected;
    }

    public static TransportState empty() {
        return new TransportState("", false);
    }
}
