package app.vpn.tasks;

import android.os.Parcelable;

import app.vpn.core.TransportError;
import app.vpn.dispatch.DispatchRunnable;
import app.vpn.session.SessionRunnable;

import java.util.concurrent.Executor;

/**
 * Re-posts every transport callback to the executor, so transport threads never run the delegate
 * directly.
 */
public class ExecutorTransportListener implements TransportListener {
    public final TransportListener delegate;
    public final Executor executor;

    public ExecutorTransportListener(TransportListener delegate, Executor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public void onCompleted() {
        // Unlike the other callbacks, this one hands the delegate itself to the runnable rather
        // than this wrapper.
        this.executor.execute(new androidx.emoji2.text.l_2(this.delegate, 5));
    }

    @Override
    public void onError(TransportError error) {
        this.executor.execute(new DispatchRunnable(this, error, 7));
    }

    @Override
    public void onExtras(Parcelable parcelable) {
        this.executor.execute(new SessionRunnable(this, parcelable, 7));
    }

    @Override
    public void onTraffic(long sent, long received) {
        this.executor.execute(new TrafficUpdateTask(this, sent, received));
    }
}
