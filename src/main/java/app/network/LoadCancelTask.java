/*
 * A Runnable that moves a TaskCompletionSource to the cancelled state when it runs. Kind 0 cancels
 * silently, and any other kind first writes a debug message through the credentials provider's
 * logger.
 */
package app.network;

import bolts.TaskCompletionSource;

import com.anchorfree.vpnsdk.vpnservice.credentials.CredentialsContentProvider;

public final class LoadCancelTask implements Runnable {
    public final int kind;
    public final TaskCompletionSource taskSource;

    public LoadCancelTask(TaskCompletionSource taskSource, int kind) {
        this.kind = kind;
        this.taskSource = taskSource;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // trySetCancelled does nothing if the source already holds a result, error or
                // cancellation, so a late run cannot overwrite a finished request.
                this.taskSource.trySetCancelled();
                return;
            default:
                CredentialsContentProvider.n.debug((Throwable) null, "Cancelled loading credentials");
                this.taskSource.trySetCancelled();
                return;
        }
    }
}
