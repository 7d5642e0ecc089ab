/*
 * Single-method receiver for the strings that MessageHub.post sends to every registered listener.
 */
package app.vpn.messages;

public interface MessageListener {
    void onMessage(String message);
}
