package app.vpn.session;

/** The result of a session delivered to a ConfigListener. */
public class SessionResult {
}
