/*
 * Decides whether a failed attempt should be retried and returns the answer as an already
 * completed Task of Boolean. Both modes first reduce the error with rootCause and then unWrap.
 * Mode 0 judges partner API errors and any other mode judges network errors. An error that neither
 * branch recognises is retried.
 */
package vpn.tasks;

import com.anchorfree.sdk.exceptions.PartnerApiException;

import java.net.UnknownHostException;

import bolts.Task;
import errors.NetworkException;
import errors.SdkException;
import errors.NetworkIoError;
import util.TaskErrors;

public final class ErrorRetryPolicy implements com.anchorfree.sdk.b0_2.b_2 {

    /**
     * These are the two shared instances; only the exact value 0 takes the parse branch, so any
     * other mode behaves like NETWORK_ERROR.
     */
    public static final ErrorRetryPolicy PARSE_ERROR = new ErrorRetryPolicy(0);
    public static final ErrorRetryPolicy NETWORK_ERROR = new ErrorRetryPolicy(1);
    public final int mode;

    public ErrorRetryPolicy(int mode) {
        this.mode = mode;
    }

    @Override
    public final Task a(int attempt, Throwable throwable) {
        switch (mode) {
            case 0: {
                Throwable unwrapped = SdkException.unWrap(TaskErrors.rootCause(throwable));
                Boolean shouldRetry = true;
                if (unwrapped instanceof PartnerApiException) {
                    // For a partner API error, the retry answer is whatever h returns for that
                    // exception and the PARSE_EXCEPTION code; other error types keep true.
                    shouldRetry = com.anchorfree.sdk.e.h((PartnerApiException) unwrapped, "PARSE_EXCEPTION");
                }
                return Task.forResult(shouldRetry);
            }
            default: {
                Throwable unwrapped = SdkException.unWrap(TaskErrors.rootCause(throwable));
                com.anchorfree.sdk.e.j.debug(throwable, "Will handleNetwork with");
                Boolean shouldRetry = true;
                // Retry is turned off only by this exact chain: a NetworkException whose cause is
                // a NetworkIoError whose cause is an UnknownHostException. For example, a
                // NetworkIoError wrapping a socket timeout is still retried.
                if (unwrapped instanceof NetworkException) {
                    final Throwable cause = unwrapped.getCause();
                    if (cause instanceof NetworkIoError) {
                        // Unresolvable hosts are not retried
                        shouldRetry = !(cause.getCause() instanceof UnknownHostException);
                    }
                }
                return Task.forResult(shouldRetry);
            }
        }
    }
}
