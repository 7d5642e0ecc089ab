/*
 * A bolts continuation whose behaviour is chosen by kind. Kind 0 relays a task's outcome to a
 * ResultCallback and then passes that same outcome down the chain: on failure it reports the
 * converted error and rethrows it, and on success it reports and returns the non-null result. Any
 * other kind hands the callback and the task to an external static helper.
 */
package vpn.tasks;

import com.northghost.caketube.CaketubeCredentialsSource;

import java.util.Objects;

import bolts.Continuation;
import bolts.Task;
import callbacks.ResultCallback;
import common.ErrorConverter;

public final class CredentialsContinuation implements Continuation {
    public final int kind;
    public final ResultCallback callbacks;

    public CredentialsContinuation(ResultCallback callbacks, int kind) {
        this.kind = kind;
        this.callbacks = callbacks;
    }

    @Override
    public final Object then(Task task) {
        try {
            switch (kind) {
                case 0: {
                    ResultCallback callbacks = this.callbacks;
                    if (task.isFaulted()) {
                        callbacks.onFailure(ErrorConverter.convert(task.getError()));
                        // Rethrowing after the callback makes the continued task fault as well, so
                        // later steps see the failure.
                        throw task.getError();
                    } else {
                        Object result = task.getResult();
                        // A null result throws NullPointerException before onSuccess runs, and
                        // that exception faults the continued task.
                        Objects.requireNonNull(result, (String) null);
                        callbacks.onSuccess(result);
                        return task.getResult();
                    }
                }
                default:
                    return CaketubeCredentialsSource.a(callbacks, task);
            }
        } catch (Throwable t) {
            // then declares no checked exceptions; sneakyThrow lets the original throwable
            // propagate unchanged, without wrapping.
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked throwable without wrapping or declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
