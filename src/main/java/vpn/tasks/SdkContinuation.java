/*
 * Continuation whose kind selects between two jobs. Kind 0 passes the six fields and the task to
 * HydraCredentialsSource.h. Any other kind takes a CancellationToken from the task's result and
 * assembles a chain of start steps on finishListener. That chain switches between finishListener.r
 * and direct execution, and the final task is stored in finishListener.E. The onSuccess steps are
 * skipped after a fault or cancellation, so such an outcome jumps ahead to the continueWith step
 * that receives the completion callback.
 */
package vpn.tasks;

import android.os.Bundle;

import app.vpn.client.NetworkTaskContinuation;
import app.vpn.client.ResultContinuation;
import app.vpn.client.SdkTaskContinuation;
import app.vpn.client.VpnTaskContinuation;
import app.vpn.tasks.ConnectContinuation;
import app.vpn.credentials.StartParams;
import app.vpn.tasks.UnsubscribeContinuation;

import com.anchorfree.sdk.HydraCredentialsSource;
import com.anchorfree.sdk.SessionConfig;

import java.util.Objects;

/**
 * Продолжение задачи: загрузка учётных данных или цепочка запуска VPN
 */
public final class SdkContinuation implements bolts.Continuation {
	public final int kind;
	public final Object service;
	public final Object config;
	public final Object credentials;
	public final Object options;
	public final Object session;
	public final Object holder;

	@Override
	public final Object then(bolts.Task task) throws Exception {
		switch (this.kind) {

			case 0:
				return HydraCredentialsSource.h(
					(HydraCredentialsSource) this.service,
					(SessionConfig) this.config,
					(TransportFactories) this.credentials,
					(models.Response) this.options,
					(StartParams) this.session,
					(callbacks.ResultCallback) this.holder,
					task);
		default:
			final com.anchorfree.vpnsdk.vpnservice.h_2 finishListener = (com.anchorfree.vpnsdk.vpnservice.h_2) this.service;
			final Bundle bundle = (Bundle)this.config;
			final String reason = (String)this.credentials;
			final String location = (String)this.options;
			final StartParams connectionOptions = (StartParams)this.session;
			final callbacks.CompletionCallback taskCallbackHolder = (callbacks.CompletionCallback)this.holder;
			finishListener.getClass();
			// The task's result must be a non-null CancellationToken; anything else fails here
			// with ClassCastException or NullPointerException.
			final bolts.CancellationToken token = (bolts.CancellationToken) task.getResult();
			Objects.requireNonNull(token, (String) null);
			final Object networkAvailabilityManager = finishListener.u;
			// finishListener.u is only checked for null, not used further in this method.
			Objects.requireNonNull(networkAvailabilityManager);
			// If the token is cancelled, finishListener.m.a is called with "Start cancelled".
			token.register(() -> finishListener.m.a(null, "Start cancelled"));
			// This holder is shared between the SdkTaskContinuation and the final
			// UploadContinuation, so both work on the same instance.
			final holder.ValueHolder releasePermissionSource = new holder.ValueHolder(2);
			// The chain starts from the value finishListener.n.a() returns now. Because the token
			// is passed, a token that is already cancelled makes this step a cancelled task
			// without running it.
			bolts.Task connectExecutionTask =
					bolts.Task.forResult(finishListener.n.a()).continueWith(
												new VpnTaskContinuation(
														finishListener, token, 12), finishListener.r, token);
			// From here on, each onSuccess step runs only when the step before it succeeded;
			// faults and cancellations pass through unchanged.
			bolts.Task normalizedErrorTask = connectExecutionTask.onSuccess(
												new UnsubscribeContinuation(finishListener, 1), Runnable::run, null);
			bolts.Task allowedExecutor = normalizedErrorTask.onSuccessTask(
												new ChainedStep(finishListener, bundle, token), Runnable::run, null);
			bolts.Task managedPermissionTask = allowedExecutor.onSuccessTask(
												new ConnectContinuation(finishListener, reason, location, connectionOptions, bundle, token), Runnable::run, null);
			bolts.Task releasedTask = managedPermissionTask.onSuccessTask(
												new SdkTaskContinuation(finishListener, releasePermissionSource, 9), finishListener.r, token);
			bolts.Task executedTask  = releasedTask.onSuccessTask(
												new ResultContinuation(finishListener, token, 7), finishListener.r, token);
			// continueWith with a null token runs on any outcome, including cancellation, so the
			// completion callback is always handed to this step.
			bolts.Task continuationTask =  executedTask.continueWith(
												new VpnTaskContinuation(finishListener, taskCallbackHolder, 13),
												finishListener.r,
												null);
			// Runs only if the callback step above finished without a fault.
			bolts.Task normalizedSuccessTask =  continuationTask.onSuccessTask(
												new NetworkTaskContinuation(finishListener, reason, bundle, 2), Runnable::run, null);
			// The last step also uses continueWith, so it runs after success or failure; the whole
			// chain is kept in E for other code to observe.
			finishListener.E = normalizedSuccessTask.continueWith(
												new UploadContinuation(finishListener, bundle, location, releasePermissionSource, 1),
												finishListener.r, null);
			// Returns at once; the chain finishes later, and only E follows its progress.
			return null;
		}

	}

	/**
	 * The six objects are stored in order, and what each one means depends on kind.
	 */
	public SdkContinuation(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int i) {
		this.kind = i;
		this.service = obj;
		this.config = obj2;
		this.credentials = obj3;
		this.options = obj4;
		this.session = obj5;
		this.holder = obj6;
	}
}
