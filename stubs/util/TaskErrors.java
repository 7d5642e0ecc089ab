// Stand-in for the VPN SDK's task-error helper: strips the task and executor wrappers off an error.
package util;

import java.util.concurrent.ExecutionException;

import bolts.AggregateException;

public final class TaskErrors {
    public static Throwable rootCause(Throwable error) {
        while (true) {
            if (error instanceof AggregateException && !((AggregateException) error).getInnerThrowables().isEmpty()) {
                error = ((AggregateException) error).getInnerThrowables().get(0);
            } else if (error instanceof ExecutionException && error.getCause() != null) {
                error = error.getCause();
            } else {
                return error;
            }
        }
    }
}
