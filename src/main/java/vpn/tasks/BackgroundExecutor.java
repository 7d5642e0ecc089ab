/*
 * Provides one shared single-thread executor, so tasks submitted to it run one at a time, in
 * order.
 */
package vpn.tasks;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackgroundExecutor {

	public final static ExecutorService executor = Executors.newSingleThreadExecutor();
}
