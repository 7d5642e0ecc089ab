/*
 * Continuation whose kind selects the job, sharing four untyped slots. Kind 0 builds a ProbeReport
 * from the results, config, session, state and the task's IpInfo, and submits it to the shared
 * ReportQueue. Any other kind drives connection reporting. It cancels the tracker's earlier
 * cancellation source and starts a new one, and chooses the extras and the error to report. It
 * then returns a chain that reports the current state, runs a step, and sends the start and finish
 * reports, each only if the step before it succeeded.
 */
package vpn.tasks;

import android.os.Bundle;

import java.util.List;
import java.util.Objects;

import bolts.CancellationToken;
import bolts.CancellationTokenSource;
import bolts.Continuation;
import bolts.Task;
import errors.ExceptionMapper;
import handlers.StepContinuation;
import holder.ValueHolder;
import app.vpn.tasks.VpnState;
import reporting.ConnectionReporter;
import reporting.FinishReportContinuation;
import reporting.ReportQueue;
import reporting.StartReportContinuation;
import settings.ClientConfig;
import startup.StartTracker;
import app.vpn.credentials.ConnectParams;

public final class UploadContinuation implements Continuation {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public UploadContinuation(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 0: {
                List results = (List) first;
                ClientConfig clientConfig = (ClientConfig) second;
                SessionInfo sessionInfo = (SessionInfo) third;
                VpnState stateName = (VpnState) fourth;
                ProbeReport report =
                        new ProbeReport(results, clientConfig, sessionInfo, (IpLookup.IpInfo) task.getResult(), stateName);
                ReportQueue.INSTANCE.submit(report);
                return null;
            }
            default: {
                com.anchorfree.vpnsdk.vpnservice.h_2 controller =
                        (com.anchorfree.vpnsdk.vpnservice.h_2) first;
                Bundle startExtras = (Bundle) second;
                String reason = (String) third;
                ValueHolder connectParamsHolder = (ValueHolder) fourth;
                StartTracker uploader = controller.p;
                ConnectParams connectParams = (ConnectParams) connectParamsHolder.value;
                // Cancelling first stops any earlier chain still watching the old token; the token
                // of the new source goes to the finish step of this chain.
                uploader.cancellation.cancel();
                uploader.cancellation = new CancellationTokenSource();
                Exception error = task.getError();

                final Bundle extras;
                // With connect params present, their own extras object is reused and receives
                // startExtras below, and the task's error is kept. Without them, fresh extras are
                // filled by handleTrackingException, whose returned exception replaces the error.
                if (connectParams != null) {
                    extras = connectParams.extras;
                } else {
                    extras = new Bundle();
                    error = ExceptionMapper.handleTrackingException(task.getError(), extras);
                }
                extras.putBundle("startExtras", startExtras);

                final Exception finalError = error;

                CancellationToken token = uploader.cancellation.getToken();
                final ConnectionReporter reporter = uploader.reporter;
                Objects.requireNonNull(reporter, (String) null);
                ClientConfig clientConfig = uploader.config.clientConfig;

                // onSuccessTask skips the start and finish reports when the step before faulted or
                // was cancelled; the step runs on the background executor and both reports on the
                // reporter's executor.
                return reporter.report(reporter.state.current, null)
                        .continueWithTask(new StepContinuation(reporter, 12), Task.BACKGROUND_EXECUTOR, null)
                        .onSuccessTask(new StartReportContinuation(reporter, reason, clientConfig, extras, finalError), reporter.executor, null)
                        .onSuccessTask(new FinishReportContinuation(reporter, finalError, clientConfig, extras, token), reporter.executor, null);
            }
        }
    }
}
