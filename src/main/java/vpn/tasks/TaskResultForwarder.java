/*
 * Reports a finished task to a ResultCallback. Kind 1 sends the error, or a ConnectionStatus that
 * must not be null, and returns null. Kind 0 delegates to HydraCredentialsSource.f. Any other kind
 * calls onSuccess with the result and returns it, or calls onFailure and rethrows the error so the
 * continuation task faults.
 */
package vpn.tasks;

import com.anchorfree.sdk.HydraCredentialsSource;

import java.util.Objects;

/**
 * Задача форвардинга результата задачи
 */
public final class TaskResultForwarder implements bolts.Continuation {
	public final int kind;
	public final callbacks.ResultCallback completer;

	@Override
	public final Object then(bolts.Task task) {
		try {
			switch (this.kind) {
				case 1: {
					final callbacks.ResultCallback responseHandler = this.completer;
					// Only a fault is checked here, so a cancelled task reaches the else branch
					// with a null result. requireNonNull then throws, and that exception is
					// rethrown through sneakyThrow.
					if (task.isFaulted()) {
						responseHandler.onFailure(errors.VpnException.cast(task.getError()));
					} else {
						final vpnparams.ConnectionStatus status = (vpnparams.ConnectionStatus) task.getResult();
						Objects.requireNonNull(status, (String)null);
						responseHandler.onSuccess(status);
					}
					return null;
				}
				case 0: {
					return HydraCredentialsSource.f(this.completer, task);
				}
			}

			final callbacks.ResultCallback taskCallback = this.completer;

			try {
				if (task.isFaulted()) {
					// Rethrowing sends the fault to the catch below, so success and failure share
					// one reporting path.
					throw task.getError();
				}
				taskCallback.onSuccess(task.getResult());
			} catch (Throwable error) {
				taskCallback.onFailure(errors.VpnException.cast(error));
				// Rethrowing after the callback makes the continuation task fault with the same
				// error instead of completing.
				throw error;
			}

			return task.getResult();
		} catch (Throwable thrown) {
			// sneakyThrow lets checked throwables leave then() without a throws clause; the throw
			// keyword only satisfies the compiler, because the call never returns.
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Пробрасывает проверяемое исключение без объявления в throws
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast is unchecked and erased at run time, so any Throwable is thrown unchanged.
		throw (T) thrown;
	}

	public TaskResultForwarder(callbacks.ResultCallback responseHandler, int i) {
		this.kind = i;
		this.completer = responseHandler;
	}
}
