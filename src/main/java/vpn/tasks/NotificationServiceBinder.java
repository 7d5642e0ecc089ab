/*
 * Holds the pieces of one service binding: a completion source, which the inner Connection
 * completes with the binder once the service connects and clears when it disconnects.
 */
package vpn.tasks;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import bolts.TaskCompletionSource;
import logging.Logger;

/** Binds the notification service once; bindSource completes with the binder when it connects. */
public class NotificationServiceBinder {
    public static final Logger LOG = new Logger("NotificationServiceBinder");
    public final Context context;
    /**
     * Must be set before the connection reports, since Connection dereferences it; trySetResult
     * ignores any connect that comes after the first result.
     */
    public TaskCompletionSource<IBinder> bindSource;
    public ServiceConnection connection;

    public NotificationServiceBinder(Context context) {
        this.context = context;
    }

    public class Connection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            bindSource.trySetResult(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            bindSource = null;
        }
    }
}
