/*
 * Reacts to task results and ignores every result that is not a StringPair. For a pair whose first
 * value is "bpl" and whose second value equals the client's carrier id, it runs an SdkStoreTask on
 * the sdk context's b executor. It then chains a VpnTaskContinuation and a SessionStarter of kind
 * 1, both running on the thread that completes the previous step.
 */
package vpn.tasks;

import com.anchorfree.partner.api.ClientInfo;

import app.vpn.client.VpnTaskContinuation;

import java.util.concurrent.Executor;

/**
 * Реакция на событие «bpl» для текущего carrier
 */
public final class CarrierEventListener implements tasks.TaskCallback {
	public final com.anchorfree.sdk.f_2 manager;
	public final ClientInfo clientInfo;
	public final com.anchorfree.sdk.j0_2 sdkContext;

	@Override
	public final void onResult(Object obj) {
		final com.anchorfree.sdk.f_2 manager = this.manager;
		final ClientInfo clientInfo = this.clientInfo;
		final com.anchorfree.sdk.j0_2 sdkContext = this.sdkContext;
		// getClass serves as a null check, so a null manager throws NullPointerException before
		// the result is looked at.
		manager.getClass();
		if (obj instanceof StringPair) {
			final StringPair pair = (StringPair) obj;
			// The carrier id test runs first and calls equals on pair.second, so a pair with a
			// null second value throws instead of being skipped.
			if (pair.second.equals(clientInfo.getCarrierId()) && "bpl".equals(pair.first)) {
				sdkContext.getClass();
				bolts.Task job = bolts.Task.call(new SdkStoreTask(sdkContext, 2), sdkContext.b);
				final VpnTaskContinuation vpnTaskContinuation = new VpnTaskContinuation(clientInfo, sdkContext, 4);
				// A direct executor: each continuation runs on whichever thread finishes the step
				// before it.
				Executor executor = Runnable::run;
				// No cancellation token is passed, and the returned task is not stored; the chain
				// runs to its end by itself.
				job.continueWith(vpnTaskContinuation,
						executor,
						null)
				.continueWithTask(new SessionStarter(manager, 1),
						executor,
						null);
			}
		}
	}

	public CarrierEventListener(com.anchorfree.sdk.f_2 manager, ClientInfo allowed_apps, com.anchorfree.sdk.j0_2 sdkContext) {
		this.manager = manager;
		this.clientInfo = allowed_apps;
		this.sdkContext = sdkContext;
	}
}
