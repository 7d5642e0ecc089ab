/*
 * Decides what follows one try of a task. A success becomes a new completed task with the same
 * result. A cancellation is reported through b0_2.d.a and turned into a task faulted with
 * CancellationException. A fault is reported through b0_2.d.b, and then the callback's a(attempt,
 * error) task is continued with a RetryDecision on the sdk's executor a.
 */
package vpn.tasks;

import java.util.concurrent.CancellationException;

/**
 * Продолжение задачи с повторной попыткой
 */
public final class RetryContinuation implements bolts.Continuation {
	public final com.anchorfree.sdk.b0_2 owner;
	public final String tag;
	public final com.anchorfree.sdk.b0_2.b_2 callback;
	public final int attempt;
	public final int maxAttempts;
	public final String action;
	public final String label;
	public final com.anchorfree.sdk.b0_2.c_2 listener;

	@Override
	public final Object then(bolts.Task task) {
		final com.anchorfree.sdk.b0_2 sdk = this.owner;
		final String tag = this.tag;
		final com.anchorfree.sdk.b0_2.b_2 callback = this.callback;
		final int attempt = this.attempt;
		final int maxAttempts = this.maxAttempts;
		final String action = this.action;
		final String label = this.label;
		final com.anchorfree.sdk.b0_2.c_2 listener = this.listener;
		sdk.getClass();
		// This is read before branching and is null unless the task faulted; the cancelled branch
		// returns before using it.
		final Exception throwable = task.getError();

		if (task.isFaulted() || task.isCancelled()) {
			if (task.isFaulted()) {
				com.anchorfree.sdk.b0_2.d.b(task.getError());
			} else if (task.isCancelled()) {
				com.anchorfree.sdk.b0_2.d.a(null, tag + " cancelled");
				// Cancellation is passed downstream as a faulted task rather than a cancelled one,
				// so later steps see isFaulted true.
				return bolts.Task.forError(new CancellationException());
			}
			return callback.a(attempt, throwable)
			               .continueWithTask(new RetryDecision(sdk, tag, attempt, maxAttempts, throwable, action, label, listener, callback, task), sdk.a);
		}

		com.anchorfree.sdk.b0_2.d.a(null, "%s returning result", tag);
		// A successful null result passes through as a completed task holding null.
		return bolts.Task.forResult(task.getResult());

	}

	public RetryContinuation(com.anchorfree.sdk.b0_2 owner, String tag, com.anchorfree.sdk.b0_2.b_2 callback, int attempt, int maxAttempts, String action, String label, com.anchorfree.sdk.b0_2.c_2 listener) {
		this.owner = owner;
		this.tag = tag;
		this.callback = callback;
		this.attempt = attempt;
		this.maxAttempts = maxAttempts;
		this.action = action;
		this.label = label;
		this.listener = listener;
	}
}
