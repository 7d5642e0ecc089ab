/*
 * In mode 0, retries every error except a partner API error for which h, given the PARSE_EXCEPTION
 * code, returns false; any other mode always retries. The answer comes back as a completed Task of
 * Boolean.
 */
package vpn.tasks;

import com.anchorfree.sdk.exceptions.PartnerApiException;

import bolts.Task;
import errors.SdkException;
import util.TaskErrors;

public final class ParseErrorPolicy implements com.anchorfree.sdk.b0_2.b_2 {

    public static final ParseErrorPolicy INSTANCE = new ParseErrorPolicy(0);
    public final int mode;

    public ParseErrorPolicy(int mode) {
        this.mode = mode;
    }

    @Override
    public final Task a(int attempt, Throwable throwable) {
        switch (mode) {
            case 0: {
                // The parameter is reassigned to the unwrapped root cause, so the original wrapper
                // is no longer visible after this line.
                throwable = SdkException.unWrap(TaskErrors.rootCause(throwable));
                Boolean shouldRetry = true;
                if (throwable instanceof PartnerApiException) {
                    shouldRetry = com.anchorfree.sdk.e.h((PartnerApiException) throwable, "PARSE_EXCEPTION");
                }
                return Task.forResult(shouldRetry);
            }
            default:
                return Task.forResult(Boolean.TRUE);
        }
    }
}
