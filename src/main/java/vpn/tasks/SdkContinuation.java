package vpn.tasks;

import android.os.Bundle;

import app.vpn.client.NetworkTaskContinuation;
import app.vpn.client.ResultContinuation;
import app.vpn.client.SdkTaskContinuation;
import app.vpn.client.VpnTaskContinuation;
import app.vpn.tasks.ConnectContinuation;
import app.vpn.tasks.StartParameters;
import app.vpn.tasks.UnsubscribeContinuation;

import com.anchorfree.sdk.HydraCredentialsSource;
import com.anchorfree.sdk.SessionConfig;

import java.util.Objects;

/**
 * Продолжение задачи: загрузка учётных данных или цепочка запуска VPN
 */
public final class SdkContinuation implements async.Continuation {
	public final int kind;
	public final Object service;
	public final Object config;
	public final Object credentials;
	public final Object options;
	public final Object session;
	public final Object holder;

	/**
	 * kind 0 forwards the six values and the finished task to HydraCredentialsSource.h. Any other
	 * kind builds the connect chain below, keeps it in finishListener.E and returns null.
	 */
	@Override
	public final Object then(async.Job task) {
		switch (this.kind) {

			case 0:
				return HydraCredentialsSource.h(
					(HydraCredentialsSource) this.service,
					(SessionConfig) this.config,
					(TransportFactories) this.credentials,
					(api.Response) this.options,
					(StartParameters) this.session,
					(callbacks.ResultCallback) this.holder,
					task);
		default:
			final com.anchorfree.vpnsdk.vpnservice.h_2 finishListener = (com.anchorfree.vpnsdk.vpnservice.h_2) this.service;
			final Bundle bundle = (Bundle)this.config;
			final String reason = (String)this.credentials;
			final String location = (String)this.options;
			final vpnparams.ConnectionOptions connectionOptions = (vpnparams.ConnectionOptions)this.session;
			final callbacks.TaskCallback taskCallbackHolder = (callbacks.TaskCallback)this.holder;
			finishListener.getClass();
			// The previous task must yield a cancel token. A null result throws here, before any
			// step is chained.
			final async.CancelToken token = (async.CancelToken) task.getResult();
			Objects.requireNonNull(token, (String) null);
			final netstate.NetworkWatcher networkAvailabilityManager = finishListener.u;
			Objects.requireNonNull(networkAvailabilityManager);
			token.register(new androidx.emoji2.text.l_2(networkAvailabilityManager, 3));
			// The SdkTaskContinuation step and the UploadContinuation step both receive this same
			// holder instance.
			final holders.ValueHolder releasePermissionSource = new holders.ValueHolder(2);
			// Order matters. Each onSuccess and onSuccessTask step runs only after the step before
			// it succeeds. The continueWith steps also see failures, so the task callback and the
			// upload step are reached either way.
			async.Job connectExecutionTask =
					async.Job.completed(finishListener.n.a()).continueWith(
												new VpnTaskContinuation(
														finishListener, token, 12), finishListener.r, token);
			async.Job normalizedErrorTask = connectExecutionTask.onSuccess(
												new UnsubscribeContinuation(finishListener, 1), async.Job.IMMEDIATE, null);
			async.Job allowedExecutor = normalizedErrorTask.onSuccessTask(
												new PrepareStartContinuation(finishListener, bundle, token), async.Job.IMMEDIATE, null);
			async.Job managedPermissionTask = allowedExecutor.onSuccessTask(
												new ConnectContinuation(finishListener, reason, location, connectionOptions, bundle, token), async.Job.IMMEDIATE, null);
			async.Job releasedTask = managedPermissionTask.onSuccessTask(
												new SdkTaskContinuation(finishListener, releasePermissionSource, 9), finishListener.r, token);
			async.Job executedTask  = releasedTask.onSuccessTask(
												new ResultContinuation(finishListener, token, 7), finishListener.r, token);
			// No token is passed here, so this callback step is not tied to cancelling the token.
			async.Job continuationTask =  executedTask.continueWith(
												new VpnTaskContinuation(finishListener, taskCallbackHolder, 13),
												finishListener.r,
												null);
			async.Job normalizedSuccessTask =  continuationTask.onSuccessTask(
												new NetworkTaskContinuation(finishListener, reason, bundle, 2), async.Job.IMMEDIATE, null);
			finishListener.E = normalizedSuccessTask.continueWith(
												new UploadContinuation(finishListener, bundle, location, releasePermissionSource, 1),
												finishListener.r, null);
			return null;
		}

	}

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
