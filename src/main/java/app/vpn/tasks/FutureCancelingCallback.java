/*
 * Transport listener that ties a scheduled future to a bolts completion source: on completion or
 * on error it stops the future from running later, then settles the source with a null result or
 * with the error.
 */
package app.vpn.tasks;

import android.os.Parcelable;

import com.anchorfree.vpnsdk.vpnservice.SessionController;

import java.util.concurrent.ScheduledFuture;

import errors.VpnException;

/**
 * On completion or error, cancels the pending future and then settles completion. Traffic and
 * extras events are ignored.
 */
public class FutureCancelingCallback implements TransportListener {

    /**
     * May be null; the handlers then settle the completion without cancelling anything.
     */
    public final ScheduledFuture future;
    public final bolts.TaskCompletionSource completion;

    public FutureCancelingCallback(SessionController controller, ScheduledFuture future, bolts.TaskCompletionSource completion) {
        this.future = future;
        this.completion = completion;
    }

    @Override
    public void onCompleted() {
        if (future != null) {
            // Passing false lets a run already in progress finish; only a run not yet started is
            // prevented.
            future.cancel(false);
        }
        this.completion.trySetResult(null);
    }

    @Override
    public void onError(VpnException vpnError) {
        if (future != null) {
            future.cancel(false);
        }
        // trySetError does nothing if the source is already settled, so an error arriving after
        // onCompleted does not throw.
        completion.trySetError(vpnError);
    }

    @Override
    public void onTraffic(long sent, long received) {
        // do nothing
    }

    @Override
    public void onExtras(Parcelable extras) {
        // do nothing
    }
}
