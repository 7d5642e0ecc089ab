/*
 * Continuation that starts the next try of an operation. It calls owner.a with the stored tag,
 * action, listener, max count and mode, and with the attempt number raised by one. For example,
 * attempt 2 with maxAttempts 5 calls a(tag, action, listener, 3, 5, mode).
 */
package vpn.tasks;

/**
 * Повторная попытка задачи
 */
public final class RetryAttempt implements bolts.Continuation {
	public final com.anchorfree.sdk.b0_2 sdk;
	public final String tag;
	public final String ACTION;
	public final com.anchorfree.sdk.b0_2.c_2 listener;
	public final int attempt;
	public final int maxAttempts;
	public final com.anchorfree.sdk.b0_2.b_2 mode;

	@Override
	public final Object then(bolts.Task task) {
		final com.anchorfree.sdk.b0_2 owner = this.sdk;
		final String tag = this.tag;
		final String action = this.ACTION;
		final com.anchorfree.sdk.b0_2.c_2 listener = this.listener;
		final int i = this.attempt;
		final int maxAttempts = this.maxAttempts;
		final com.anchorfree.sdk.b0_2.b_2 mode = this.mode;
		// The finished task is not read, so the next call happens whether the task succeeded,
		// faulted or was cancelled. Its return value becomes this step's result.
		return owner.a(tag, action, listener, i + 1, maxAttempts, mode);
	}

	public RetryAttempt(com.anchorfree.sdk.b0_2 targetBean, String tag, String action, com.anchorfree.sdk.b0_2.c_2 listener, int attempt, int maxAttempts, com.anchorfree.sdk.b0_2.b_2 mode) {
		this.sdk = targetBean;
		this.tag = tag;
		this.ACTION = action;
		this.listener = listener;
		this.attempt = attempt;
		this.maxAttempts = maxAttempts;
		this.mode = mode;
	}
}
