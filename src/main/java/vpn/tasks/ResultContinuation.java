/*
 * Relays a task's outcome to a CompletionCallback, with the mapping chosen by kind. Kind 0 reports
 * either the converted error or completion. Kind 1 always reports completion, even for a faulted
 * task. Any other kind reports only faults, converted with ExceptionMapper, and stays silent on
 * success. Every branch returns null, so the continued task carries no result.
 */
package vpn.tasks;

import bolts.Continuation;
import bolts.Task;
import callbacks.CompletionCallback;
import common.ErrorConverter;
import errors.ExceptionMapper;
import logging.Logger;

public final class ResultContinuation implements Continuation {
    public final int kind;
    public final CompletionCallback callbacks;

    public ResultContinuation(CompletionCallback callbacks, int kind) {
        this.kind = kind;
        this.callbacks = callbacks;
    }

    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 0: {
                CompletionCallback callbacks = this.callbacks;
                if (task.isFaulted()) {
                    callbacks.onError(ErrorConverter.convert(task.getError()));
                } else {
                    callbacks.onComplete();
                }
                return null;
            }
            case 1: {
                CompletionCallback callbacks = this.callbacks;
                Logger logger = com.anchorfree.sdk.l0_2.i;
                callbacks.onComplete();
                return null;
            }
            default: {
                CompletionCallback callbacks = this.callbacks;
                if (task.isFaulted()) {
                    callbacks.onError(ExceptionMapper.cast(task.getError()));
                }
                return null;
            }
        }
    }
}
