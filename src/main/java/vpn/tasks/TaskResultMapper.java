/*
 * Stateless continuation that turns a task's result into another value, with one shared instance
 * per kind. Kind 0 checks a list of Booleans. Kind 1 wraps a ClientConfigurator in a new
 * OkHttpNetworkLayer. Every other kind calls getState() on the result.
 */
package vpn.tasks;

import app.network.OkHttpNetworkLayer;

import java.util.List;
import java.util.Objects;

/**
 * Маппер результата задачи
 */
public final class TaskResultMapper implements bolts.Continuation {
	public final int kind;

	public TaskResultMapper(int kind) {
		this.kind = kind;
	}
	/**
	 * kind is the only field, so these three instances can be reused by any number of task chains
	 * at once.
	 */
	public static final TaskResultMapper ALL_TRUE_CHECK = new TaskResultMapper(0);
	public static final TaskResultMapper RESULT_BUILDER = new TaskResultMapper(1);
	public static final TaskResultMapper STATE_READER = new TaskResultMapper(2);

	@Override
	public final Object then(bolts.Task task) throws Exception {
		switch (this.kind) {
			default: {
				Object vpnStateResult = task.getResult();
				// A null result throws NullPointerException with this message, which makes the
				// task's continuation fault.
				Objects.requireNonNull(vpnStateResult, "task must have not null result");
				return ((com.anchorfree.vpnsdk.vpnservice.f_2) vpnStateResult).getState();
			}
			case 1: {
				final OkHttpNetworkLayer.ClientConfig netConfig = new OkHttpNetworkLayer.ClientConfig();
				OkHttpNetworkLayer.ClientConfigurator clientConfigurator = (OkHttpNetworkLayer.ClientConfigurator) task.getResult();
				// A null configurator fails here, before any network layer is built.
				Objects.requireNonNull(clientConfigurator, (String)null);
				netConfig.configurator = clientConfigurator;
				OkHttpNetworkLayer netwLayer = new OkHttpNetworkLayer(netConfig);
				return netwLayer;
			}
			case 0: {
				List checks = (List) task.getResult();
				// A null list counts as empty, so the result is true.
				final int len = checks != null ? checks.size() : 0;
				final boolean result = true;
				for (int i = 0; i < len; i++) {
					Boolean br = (Boolean) checks.get(i);
					// Only an explicit false fails the check, and null elements are skipped. For
					// example, [true, null] gives true, while [true, false] returns false at index
					// 1.
					if (br != null && !br) {
						return false;
					}
				}
				return result;
			}
		}
	}
}
