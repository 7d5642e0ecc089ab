package vpn.tasks;

import com.anchorfree.sdk.SessionConfig;

import app.network.TaskContinuation;
import app.vpn.client.VpnTaskContinuation;
import app.vpn.tasks.ConnectionState;

import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Продолжения задач менеджера состояния VPN
 */
public final class SessionStarter implements async.Continuation {
	public final int kind;
	public final com.anchorfree.sdk.f_2 manager;

	@Override
	public final Object then(async.Job task) {
		switch (this.kind) {

			default: {
				final com.anchorfree.sdk.f_2 manager1 = this.manager;
				Objects.requireNonNull(manager1);
				final SessionConfig sessionConfig = (SessionConfig) task.getResult();
				// A null config ends the step with no request sent. The method returns null either
				// way.
				if (sessionConfig != null) {
					callbacks.TaskCallback taskCallback = callbacks.TaskCallback.NONE;
					com.anchorfree.sdk.b_2 bus = manager1.c;
					Objects.requireNonNull(bus);
					com.anchorfree.sdk.c_2.a_2<policy.AppPolicyInfo> request = new com.anchorfree.sdk.c_2.a_2<>();
					bus.a.b(request);
					async.Job call = request.a();
					Executor executor = async.Job.IMMEDIATE;
					// Runs VpnTaskContinuation only if the policy request succeeds. The last step
					// runs on manager1.e.
					async.Job chained = call.onSuccessTask(new VpnTaskContinuation(manager1, sessionConfig, 5), executor, null);
					chained.continueWithTask(com.anchorfree.sdk.c_2.b(taskCallback),
							manager1.e,
							null);
				}
				return null;
			}

			case 0:
				final com.anchorfree.sdk.f_2 manager = this.manager;
				Objects.requireNonNull(manager);
				final ConnectionState[] const_arr = {ConnectionState.IDLE, ConnectionState.ERROR};
				return manager.b.c()
						.continueWith(new TaskContinuation(const_arr, 2),
							async.Job.IMMEDIATE, null);
		}


	}

	public SessionStarter(com.anchorfree.sdk.f_2 manager, int i) {
		this.kind = i;
		this.manager = manager;
	}
}
