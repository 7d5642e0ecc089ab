/*
 * Runnable that delivers one traffic update to the delegate of an ExecutorTransportListener, with
 * the sent and received counts captured at creation.
 */
package app.vpn.tasks;

public final class TrafficUpdateTask implements Runnable {
    public final ExecutorTransportListener listener;
    public final long sent;
    public final long received;

    public TrafficUpdateTask(ExecutorTransportListener listener, long sent, long received) {
        this.listener = listener;
        this.sent = sent;
        this.received = received;
    }

    @Override
    public final void run() {
        ExecutorTransportListener executorTransportListener = this.listener;
        long sent = this.sent;
        long received = this.received;
        // Calls the delegate directly, not the wrapper, so the update is not re-posted to the
        // executor.
        executorTransportListener.delegate.onTraffic(sent, received);
    }
}
