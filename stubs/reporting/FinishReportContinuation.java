// Stand-in for the VPN SDK's "connection end" report step; skipped once the attempt is cancelled.
package reporting;

import android.os.Bundle;

import bolts.CancellationToken;
import bolts.Continuation;
import bolts.Task;
import settings.ClientConfig;

public class FinishReportContinuation implements Continuation<Object, Task<Object>> {
    private final ConnectionReporter reporter;
    private final Exception error;
    private final Bundle extras;
    private final CancellationToken token;

    public FinishReportContinuation(ConnectionReporter reporter, Exception error, ClientConfig config, Bundle extras, CancellationToken token) {
        this.reporter = reporter;
        this.error = error;
        this.extras = extras;
        this.token = token;
    }

    @Override
    public Task<Object> then(Task<Object> task) {
        if (token.isCancellationRequested()) return Task.cancelled();
        return reporter.report("connection_end", error == null ? extras : error);
    }
}
