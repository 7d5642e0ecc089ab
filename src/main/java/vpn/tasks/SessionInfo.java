/*
 * All five fields are final and set once, but extras is stored as passed, so later changes the
 * caller makes to that HashMap stay visible here.
 */
package vpn.tasks;

import java.util.HashMap;

/**
 * What identifies a session in reports: country, transport, session id, carrier and extras.
 */
public class SessionInfo {
    public final String country;
    public final String transport;
    public final String sessionId;
    public final String carrierId;
    public final HashMap<String, String> extras;

    public SessionInfo(String country, String transport, String sessionId, String carrierId, HashMap<String, String> extras) {
        this.country = country;
        this.transport = transport;
        this.sessionId = sessionId;
        this.carrierId = carrierId;
        this.extras = extras;
    }
}
