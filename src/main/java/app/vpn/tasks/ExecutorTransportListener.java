/*
 * Decorates a TransportListener so every event is re-posted to an executor, and the transport's
 * notify loop returns without waiting for the delegate.
 */
package app.vpn.tasks;

import android.os.Parcelable;

import errors.VpnException;

import java.util.concurrent.Executor;

public class ExecutorTransportListener implements TransportListener {
    public final TransportListener delegate;
    public final Executor executor;

    public ExecutorTransportListener(TransportListener delegate, Executor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public void onCompleted() {
        this.executor.execute(this.delegate::onCompleted);
    }

    @Override
    public void onError(VpnException error) {
        this.executor.execute(() -> delegate.onError(error));
    }

    @Override
    public void onExtras(Parcelable parcelable) {
        this.executor.execute(() -> delegate.onExtras(parcelable));
    }

    @Override
    public void onTraffic(long sent, long received) {
        // Traffic goes through TrafficUpdateTask, which holds this wrapper and reads its delegate
        // when it runs. The two counters are captured now, at notify time.
        this.executor.execute(new TrafficUpdateTask(this, sent, received));
    }
}
