// Stand-in for the VPN SDK's exception type (one type for errors.VpnError, exceptions.VpnException, u3.l_2, errors.SdkError).
package errors;

public class VpnException extends Exception {
    public final String gprReason;

    public VpnException() {
        this("unknown");
    }

    public VpnException(String message) {
        this(message, null);
    }

    public VpnException(String message, Throwable cause) {
        super(message, cause);
        this.gprReason = message;
    }

    public String getGprReason() {
        return gprReason;
    }

    public static VpnException cast(Throwable error) {
        if (error instanceof VpnException) return (VpnException) error;
        return new VpnException(String.valueOf(error == null ? null : error.getMessage()), error);
    }

    public static VpnException withMessage(String message) {
        return new VpnException(message);
    }

    public static VpnException fromReason(String reason) {
        return new VpnException(reason);
    }

    public static VpnException vpnConnectCanceled() {
        return new VpnException("connection cancelled");
    }

    public static VpnException vpnStopCanceled() {
        return new VpnException("stop cancelled");
    }

    /** The name this error is tracked under. */
    public String toTrackerName() {
        return getGprReason() != null ? getGprReason() : getClass().getSimpleName();
    }
}
