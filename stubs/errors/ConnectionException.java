// Stand-in for the VPN SDK's connection error (one type for errors.ConnectionException, app.vpn.core.ConnectionException).
package errors;

public class ConnectionException extends VpnException {
    public ConnectionException(String message) {
        super(message);
    }
}
