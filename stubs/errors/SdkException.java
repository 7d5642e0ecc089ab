// Stand-in for the VPN SDK's wrapper error; unWrap gives the wrapped cause.
package errors;

public class SdkException extends VpnException {
    public SdkException(Throwable cause) {
        super(String.valueOf(cause == null ? null : cause.getMessage()), cause);
    }

    public static Throwable unWrap(Throwable error) {
        while (error instanceof SdkException && error.getCause() != null) error = error.getCause();
        return error;
    }
}
