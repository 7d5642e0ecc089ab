// Stand-in for the VPN SDK's retry runner: runs a request, asks a policy on failure and retries up to a limit.
package com.anchorfree.sdk;

import java.util.concurrent.Executor;

import bolts.Task;
import logging.Logger;
import vpn.tasks.RetryContinuation;

public class b0_2 {
    public static final Logger d = new Logger("RetryRunner");
    public final Executor a;
    public final int maxAttempts;

    public b0_2(Executor a, int maxAttempts) {
        this.a = a;
        this.maxAttempts = maxAttempts;
    }

    public Task b(String name, c_2 request, Object token, b_2 policy) {
        return a(name, String.valueOf(token), request, 0, maxAttempts, policy);
    }

    public Task a(String tag, String action, c_2 request, int attempt, int maxAttempts, b_2 policy) {
        d.debug(null, "%s attempt %d of %d", tag, attempt + 1, maxAttempts);
        return request.b(attempt).continueWithTask(new RetryContinuation(this, tag, policy, attempt, maxAttempts, action, tag, request), a);
    }

    /** A retry policy for one kind of request. */
    public static class a_2 implements b_2 {
        public final b_2 policy;
        public final Object tag;

        public a_2(b_2 policy, Object tag) {
            this.policy = policy;
            this.tag = tag;
        }

        @Override
        public Task a(int attempt, Throwable error) {
            d.debug(error, "%s retry policy, attempt %d", tag, attempt);
            return policy.a(attempt, error);
        }
    }

    public interface c_2 {
        Task b(int attempt);
    }

    public interface b_2 {
        Task a(int attempt, Throwable error);
    }
}
