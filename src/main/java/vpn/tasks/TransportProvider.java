/*
 * A single-method interface; implementers return the transport name as a String.
 */
package vpn.tasks;

/**
 * Gives the name of the transport the probes run over.
 */
public interface TransportProvider {
    String transportName();
}
