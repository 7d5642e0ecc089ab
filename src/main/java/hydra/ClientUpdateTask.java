/*
 * A Runnable that writes value into client.state and then logs, so the log line already shows the
 * new state.
 */
package hydra;

/** Applies a state code reported by the native side to the client, on the client's executor. */
public class ClientUpdateTask implements Runnable {
    public final HydraClient client;
    public final int value;

    public ClientUpdateTask(HydraClient client, int value) {
        this.client = client;
        this.value = value;
    }

    @Override
    public void run() {
        client.state = value;
        client.logState("State update");
    }
}
