// Stand-in for the VPN SDK's "connection start" report step.
package reporting;

import android.os.Bundle;

import bolts.Continuation;
import bolts.Task;
import settings.ClientConfig;

public class StartReportContinuation implements Continuation<Object, Task<Object>> {
    private final ConnectionReporter reporter;
    private final String reason;
    private final Exception error;
    private final Bundle extras;

    public StartReportContinuation(ConnectionReporter reporter, String reason, ClientConfig config, Bundle extras, Exception error) {
        this.reporter = reporter;
        this.reason = reason;
        this.extras = extras;
        this.error = error;
    }

    @Override
    public Task<Object> then(Task<Object> task) {
        return reporter.report("connection_start " + reason, error == null ? extras : error);
    }
}
