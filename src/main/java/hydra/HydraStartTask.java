/*
 * Starts the native Hydra client for one session on whatever thread runs it. It logs the call,
 * clears native state through NativeCLC, then passes NativeA the client, the session id, three
 * fixed flags, the client's options and the config params. Finally it marks the client as started.
 */
package hydra;

import com.anchorfree.hdr.AFHydra;

import config.ServerConfig;

import java.util.Objects;

// Starts the native Hydra client for a session
public class HydraStartTask implements Runnable {
    public final HydraClient client;
    public final String sessionId;
    public final ServerConfig config;

    public HydraStartTask(HydraClient client, String session, ServerConfig config) {
        this.client = client;
        this.sessionId = session;
        this.config = config;
    }

    @Override
    public void run() {
        HydraClient.LOGGER.log(null, "startHydra: AFHydra.NativeA");

        this.client.logState("Called start");

        // Throws NullPointerException before any native call if the client has no ops object.
        Objects.requireNonNull(this.client.ops);
        AFHydra.NativeCLC();
        AFHydra.NativeA(
                client,
                sessionId,
                true,
                false,
                false,
                client.options, config.params
        );
        // The flag is set only after NativeA returns, so it stays false if the native start
        // throws.
        this.client.started = true;
    }
}
