package app.network;

import androidx.lifecycle.o_2;

import com.anchorfree.vpnsdk.vpnservice.credentials.CredentialsContentProvider;

/**
 * execute uses kind 0. Every kind ends in the same call on taskSource, and any non-zero kind first
 * logs "Cancelled loading credentials".
 */
public final class LoadCancelTask implements Runnable {
    public final int kind;
    public final o_2 taskSource;

    public LoadCancelTask(o_2 taskSource, int kind) {
        this.kind = kind;
        this.taskSource = taskSource;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                o_2 taskSource = this.taskSource;
                taskSource.f();
                return;
            default:
                o_2 taskSource2 = this.taskSource;
                CredentialsContentProvider.n.debug((Throwable) null, "Cancelled loading credentials");
                taskSource2.f();
                return;
        }
    }
}
