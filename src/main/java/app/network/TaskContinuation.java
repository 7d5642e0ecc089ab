/*
 * A single Bolts Continuation in which the int kind picks one body, and each body casts state and
 * the task's result to the types it needs. Kind 0 hands network results to a Callback, other kinds
 * chain follow-up tasks, store results, check VPN states, bind the notification service, log ping
 * failures or pass results to listeners. Exceptions thrown in then, including a ClassCastException
 * from a kind given the wrong state, end up as the error of the task continueWith returns.
 */
package app.network;

import android.content.Intent;

import bolts.TaskCompletionSource;

import app.vpn.tasks.ErrorParcel;
import app.vpn.tasks.TrafficStats;
import app.vpn.tasks.VpnState;

import bolts.Continuation;
import bolts.Task;

import callbacks.Callback;

import com.anchorfree.sdk.RemoteConfigLoader;
import com.anchorfree.sdk.SdkNotificationService;
import com.anchorfree.sdk.c0_2;
import com.anchorfree.sdk.e0_2;
import com.anchorfree.sdk.h0_2$a;
import com.anchorfree.sdk.m0_2;

import continuations.ChainedContinuation;
import continuations.PairContinuation;
import continuations.ValueContinuation;

import diagnostics.PingRunner;

import errors.NetworkException;

import exceptions.Exceptions;
import errors.VpnException;

import java.util.Objects;
import java.util.concurrent.CancellationException;

import callbacks.ResultCallback;
import callback.TrafficListener;

import logging.Logger;

import models.Response;

import vpn.tasks.ActionHandler;
import vpn.tasks.CarrierUpdate;
import vpn.tasks.IpLookup;
import vpn.tasks.NotificationServiceBinder;
import vpn.tasks.StateHandler;

// kind selects which continuation body runs on the finished task
public final class TaskContinuation implements Continuation {
    public final int kind;
    public final Object state;

    public TaskContinuation(Object state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object then(Task task) throws Exception {
        switch (this.kind) {
            case 0: {
                Callback callback = (Callback) this.state;
                NetworkException error;
                // When the task was cancelled, the callback gets a NetworkException wrapping a new
                // CancellationException rather than the task's own error.
                if (task.isCancelled()) {
                    CancellationException cancellation = new CancellationException();
                    error = new NetworkException(cancellation);
                } else {
                    if (task.getError() == null) {
                        // A successful task with a null result calls neither success nor failure,
                        // so the caller gets no callback.
                        if (task.getResult() != null) {
                            callback.success(((OkHttpNetworkLayer.ResponseResult) task.getResult()).response,
                                    ((OkHttpNetworkLayer.ResponseResult) task.getResult()).responseData);
                        }
                        return null;
                    }
                    Exception exception = task.getError();
                    // An error that is already a NetworkException, such as one set in onResponse,
                    // is passed on as is; any other error is wrapped once.
                    if (exception instanceof NetworkException) {
                        callback.failure((NetworkException) exception);
                        return null;
                    }
                    error = new NetworkException(exception);
                }
                callback.failure(error);
                return null;
            }
            case 1: {
                com.anchorfree.sdk.e sdk = (com.anchorfree.sdk.e) this.state;
                // The carrier id is read when this runs, not when the continuation was built, and
                // the task's result is ignored.
                sdk.e.a(new CarrierUpdate(sdk.a.getCarrierId()));
                return null;
            }
            case 2: {
                // The result must be identical to one listed state. If the array holds two states
                // and the result equals the second, null is returned; an empty array, or any
                // unlisted state, throws VpnException and faults the returned task.
                VpnState[] allowedStates = (VpnState[]) this.state;
                VpnState currentState = (VpnState) task.getResult();
                com.anchorfree.sdk.f_2.h.debug(null, "Filter state got %s", currentState);
                for (VpnState allowedState : allowedStates) {
                    if (allowedState == currentState) {
                        return null;
                    }
                }
                throw new VpnException("Wrong state to call start");
            }
            case 3: {
                com.anchorfree.sdk.h_2 handler = (com.anchorfree.sdk.h_2) this.state;
                // Returning a Task from continueWith nests it, so the outer task's result is this
                // inner task. The original task goes into ChainedContinuation kind 2, which runs
                // on handler.p.
                return handler.n.c().continueWith(new ChainedContinuation(handler, task, 2), handler.p, null);
            }
            case 4: {
                IpLookup ipLookup = (IpLookup) this.state;
                if (task.getResult() != null) {
                    // A null result keeps the previously stored ipInfo, but the null is still
                    // returned downstream.
                    ipLookup.ipInfo = (IpLookup.IpInfo) task.getResult();
                }
                return task.getResult();
            }
            case 5: {
                RemoteConfigLoader loader = (RemoteConfigLoader) this.state;
                Task nextTask;
                // A null result starts a new request whose follow-up runs through ActionHandler
                // kind 0 on loader.f. A non-null result is wrapped as an already completed task,
                // and in both cases the Task is returned nested.
                if (task.getResult() == null) {
                    com.anchorfree.sdk.b_2 source = loader.b;
                    com.anchorfree.sdk.c_2.a_2<Boolean> request = new com.anchorfree.sdk.c_2.a_2<>();
                    source.a.a(request);
                    nextTask = request.a().continueWithTask(new ActionHandler(loader, 0), loader.f, null);
                } else {
                    nextTask = Task.forResult((Response) task.getResult());
                }
                return nextTask;
            }
            case 6: {
                StateHandler handler = (StateHandler) this.state;
                // This is an identity comparison, so only the Boolean.TRUE instance from
                // autoboxing starts the follow-up; false or null does nothing.
                if (task.getResult() == Boolean.TRUE) {
                    ((h0_2$a) handler.provider).val$a.a().continueWith(new ValueContinuation(handler, 7));
                }
                return null;
            }
            case 7: {
                e0_2 handler = (e0_2) this.state;
                c0_2 config = (c0_2) task.getResult();
                // A null config ends the chain without an error; otherwise the config is carried
                // into ChainedContinuation kind 5.
                if (config != null) {
                    handler.c.a().continueWith(new ChainedContinuation(handler, config, 5));
                }
                return null;
            }
            case 8: {
                TrafficListener listener = (TrafficListener) this.state;
                TrafficStats stats = (TrafficStats) task.getResult();
                // Transmitted bytes are passed first and received bytes second, and a null stats
                // result skips the update.
                if (stats != null) {
                    listener.onTrafficUpdate(stats.bytesTx, stats.bytesRx);
                }
                return null;
            }
            case 9: {
                com.anchorfree.sdk.l0_2 loader = (com.anchorfree.sdk.l0_2) this.state;
                c0_2.a_2 builder = (c0_2.a_2) task.getResult();
                // A null builder throws NPE and faults the returned task; otherwise kind 10 fills
                // the builder once the next task, run on l0_2.j, finishes.
                Objects.requireNonNull(builder, (String) null);
                return loader.f.a().continueWith(new TaskContinuation(builder, 10), com.anchorfree.sdk.l0_2.j, null);
            }
            case 10: {
                c0_2.a_2 builder = (c0_2.a_2) this.state;
                VpnState vpnState = (VpnState) task.getResult();
                // The builder is returned even without a state, keeping its previous d value.
                if (vpnState != null) {
                    builder.d = vpnState;
                }
                return builder;
            }
            case 11: {
                m0_2 manager = (m0_2) this.state;
                m0_2.a_2 notificationUi = (m0_2.a_2) task.getResult();
                manager.a.debug(null, "Got notification UI: %s", notificationUi);
                NotificationServiceBinder binder = manager.e;
                Logger log = NotificationServiceBinder.LOG;
                Task serviceTask;
                bind: {
                    // A null bindSource means no bind was attempted or the last one failed.
                    // Otherwise the same pending task is reused and bindService is not called
                    // again.
                    if (binder.bindSource == null) {
                        log.debug(null, "bindService is null");
                        binder.bindSource = new TaskCompletionSource<>();
                        binder.connection = binder.new Connection();
                        Intent intent = new Intent(binder.context, SdkNotificationService.class);
                        // Flag 1 is Context.BIND_AUTO_CREATE. If bindService returns false,
                        // bindSource is cleared so a later call retries, and a failed task is
                        // passed on.
                        if (!binder.context.bindService(intent, binder.connection, 1)) {
                            binder.bindSource = null;
                            log.debug(null, "return task with error");
                            serviceTask = Task.forError(new VpnException());
                            break bind;
                        }
                    }
                    Task currentTask = binder.bindSource.getTask();
                    log.debug(null, "return service task %s result: %s error: %s", currentTask,
                            currentTask.getResult(), currentTask.getError());
                    serviceTask = currentTask;
                }
                // Both branches reach here, so PairContinuation kind 9 gets the UI result with
                // either the bind task or the error task.
                serviceTask.continueWith(new PairContinuation(manager, notificationUi, 9));
                return null;
            }
            case 12: {
                PingRunner runner = (PingRunner) this.state;
                // Only a faulted start is logged; success and cancellation are ignored.
                if (task.isFaulted()) {
                    runner.logger.error(null, "Error by starting ping command", task.getError());
                }
                return null;
            }
            case 13: {
                ResultCallback callback = (ResultCallback) this.state;
                try {
                    // A faulted task or a null result, which requireNonNull turns into an NPE,
                    // goes to onFailure and is rethrown. If onSuccess itself throws, onFailure
                    // runs as well.
                    if (task.isFaulted()) {
                        throw task.getError();
                    }
                    Object result = task.getResult();
                    Objects.requireNonNull(result, (String) null);
                    callback.onSuccess(result);
                } catch (Throwable throwable) {
                    callback.onFailure(Exceptions.cast(throwable));
                    throw throwable;
                }
                return task.getResult();
            }
            case 14: {
                com.anchorfree.vpnsdk.vpnservice.a_2 service = (com.anchorfree.vpnsdk.vpnservice.a_2) this.state;
                // A fault is sent as an ErrorParcel and then rethrown; on success the task itself,
                // not its result, is returned.
                if (task.isFaulted()) {
                    service.C(new ErrorParcel(Exceptions.cast(task.getError())));
                    throw task.getError();
                }
                return task;
            }
            default:
                // Every kind outside 0 to 14 lands here, casts state to h_2 and ignores the task.
                return ((com.anchorfree.vpnsdk.vpnservice.h_2) this.state).n.a();
        }
    }
}
