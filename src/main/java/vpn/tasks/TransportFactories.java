/*
 * An immutable wrapper: TransportFactories holds one Params, and Params holds the transport name;
 * each exposes its field both publicly and through a getter.
 */
package vpn.tasks;

/** The transport factories in use, with the params naming the chosen transport. */
public class TransportFactories {
    public final Params params;

    public TransportFactories(Params params) {
        this.params = params;
    }

    public Params getParams() {
        return params;
    }

    public static class Params {
        public final String transport;

        public Params(String transport) {
            this.transport = transport;
        }

        public String getTransport() {
            return transport;
        }
    }
}
