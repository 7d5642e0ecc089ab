/*
 * Shared state for one client. The single-thread executor runs queued tasks one at a time, in
 * order. The volatile fields started and state let other threads read the latest values.
 */
package hydra;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import logging.Logger;

/** The Hydra transport client: its native options, start flag and the last state code reported. */
public class HydraClient {
    public static final Logger LOGGER = new Logger("HydraClient");
    public final Executor executor = Executors.newSingleThreadExecutor();
    public Object ops = new Object();
    public Object options;
    public volatile boolean started;
    public volatile int state;

    public void logState(String message) {
        // Reads the current fields each time, giving for example: State update started: true
        // state: 2.
        LOGGER.debug(null, "%s started: %s state: %s", message, started, state);
    }
}
