// Stand-in for the VPN partner API's network error.
package errors;

public class NetworkException extends VpnException {
    public NetworkException(Throwable cause) {
        super(String.valueOf(cause == null ? null : cause.getMessage()), cause);
    }
}
