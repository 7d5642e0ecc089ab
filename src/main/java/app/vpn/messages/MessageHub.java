/*
 * Sends each string to every listener. The copy-on-write list lets listeners be added or removed
 * during a post without a ConcurrentModificationException.
 */
package app.vpn.messages;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hands transport messages to every registered listener. */
public class MessageHub {
    public final Collection<MessageListener> listeners = new CopyOnWriteArrayList<>();

    public void post(String message) {
        for (MessageListener l : listeners) l.onMessage(message);
    }
}
