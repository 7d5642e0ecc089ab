/*
 * A continuation chained after the retry policy's answer. It either schedules a RetryAttempt after
 * a fixed pause on the SDK's executor, or turns the chain into a failure carrying the saved error.
 */
package vpn.tasks;

import bolts.Continuation;
import bolts.Task;

/**
 * After the policy answered for a failed attempt: waits and starts the next attempt when the policy
 * says retry and attempts remain, else fails with the attempt's error.
 */
public final class RetryDecision implements Continuation<Object, Task<Object>> {
    /**
     * A fixed pause of 500 ms before each retry, with no backoff.
     */
    public static final long RETRY_DELAY_MS = 500;
    public final com.anchorfree.sdk.b0_2 sdk;
    public final String tag;
    public final int attempt;
    public final int maxAttempts;
    public final Exception error;
    public final String action;
    public final String label;
    public final com.anchorfree.sdk.b0_2.c_2 listener;
    public final com.anchorfree.sdk.b0_2.b_2 policy;
    public final Task failed;

    public RetryDecision(com.anchorfree.sdk.b0_2 sdk, String tag, int attempt, int maxAttempts, Exception error, String action,
                         String label, com.anchorfree.sdk.b0_2.c_2 listener, com.anchorfree.sdk.b0_2.b_2 policy, Task failed) {
        this.sdk = sdk;
        this.tag = tag;
        this.attempt = attempt;
        this.maxAttempts = maxAttempts;
        this.error = error;
        this.action = action;
        this.label = label;
        this.listener = listener;
        this.policy = policy;
        this.failed = failed;
    }

    @Override
    public Task<Object> then(Task<Object> decision) {
        // attempt is zero-based: with maxAttempts 3, attempts 0 and 1 may retry, while attempt 2
        // gives up even when the policy says retry; any answer other than Boolean.TRUE, including
        // null, also gives up.
        if (Boolean.TRUE.equals(decision.getResult()) && attempt + 1 < maxAttempts) {
            return Task.delay(RETRY_DELAY_MS)
                    .continueWithTask(new RetryAttempt(sdk, tag, action, listener, attempt, maxAttempts, policy), sdk.a);
        }
        // Logs the one-based number, e.g. attempt 2 logs that it gave up after attempt 3.
        com.anchorfree.sdk.b0_2.d.debug(null, "%s gives up after attempt %d", tag, attempt + 1);
        // Fails with the attempt's own error, not with anything from the policy task.
        return Task.forError(error);
    }
}
