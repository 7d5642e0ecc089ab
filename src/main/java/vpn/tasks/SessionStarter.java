/*
 * Continuation with two behaviours chosen by kind. Kind 0 ignores its input, takes manager.b.c()
 * and maps it through a TaskContinuation built with the IDLE and ERROR states. Every other kind
 * reads a SessionConfig from the task and, if it is present, posts a request for an AppPolicyInfo
 * on the manager's bus. It then chains a VpnTaskContinuation and a completion step on manager.e,
 * and returns null without waiting.
 */
package vpn.tasks;

import com.anchorfree.sdk.SessionConfig;

import app.network.TaskContinuation;
import app.vpn.client.VpnTaskContinuation;
import app.vpn.tasks.VpnState;

import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Продолжения задач менеджера состояния VPN
 */
public final class SessionStarter implements bolts.Continuation {
	public final int kind;
	public final com.anchorfree.sdk.f_2 manager;

	@Override
	public final Object then(bolts.Task task) {
		switch (this.kind) {

			default: {
				final com.anchorfree.sdk.f_2 manager1 = this.manager;
				Objects.requireNonNull(manager1);
				final SessionConfig sessionConfig = (SessionConfig) task.getResult();
				// A null result starts nothing and simply returns null.
				if (sessionConfig != null) {
					callbacks.CompletionCallback taskCallback = callbacks.CompletionCallback.DEFAULT;
					com.anchorfree.sdk.b_2 bus = manager1.c;
					Objects.requireNonNull(bus);
					com.anchorfree.sdk.c_2.a_2<policy.AppPolicyInfo> request = new com.anchorfree.sdk.c_2.a_2<>();
					// The request is posted on bus.a before its task is read, so the task already
					// reflects the posted request.
					bus.a.b(request);
					bolts.Task call = request.a();
					Executor executor = Runnable::run;
					// Because this is onSuccessTask, a failed policy request skips the
					// VpnTaskContinuation and passes its error straight to the completion step.
					bolts.Task chained = call.onSuccessTask(new VpnTaskContinuation(manager1, sessionConfig, 5), executor, null);
					// The completion step uses the DEFAULT callback and runs on manager.e; the
					// resulting task is not kept.
					chained.continueWithTask(com.anchorfree.sdk.c_2.b(taskCallback),
							manager1.e,
							null);
				}
				return null;
			}

			case 0:
				final com.anchorfree.sdk.f_2 manager = this.manager;
				Objects.requireNonNull(manager);
				final VpnState[] const_arr = {VpnState.IDLE, VpnState.ERROR};
				return manager.b.c()
						.continueWith(new TaskContinuation(const_arr, 2),
							Runnable::run, null);
		}


	}

	public SessionStarter(com.anchorfree.sdk.f_2 manager, int i) {
		this.kind = i;
		this.manager = manager;
	}
}
