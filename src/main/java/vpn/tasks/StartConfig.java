/*
 * Has no constructor or setters, so the two private fields are filled only by a reflection-based
 * JSON reader, and stay null when the JSON lacks them.
 */
package vpn.tasks;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.SessionConfig;

/**
 * The stored start of a session, read from JSON: its session config and client.
 */
public class StartConfig {
    private SessionConfig sessionConfig;
    private ClientInfo clientInfo;

    public SessionConfig getSessionConfig() {
        return sessionConfig;
    }

    public ClientInfo getClientInfo() {
        return clientInfo;
    }
}
