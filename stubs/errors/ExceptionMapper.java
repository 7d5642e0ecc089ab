// Stand-in for the VPN SDK's exception mapper: any throwable as the SDK's exception.
package errors;

public final class ExceptionMapper {
    public static VpnException cast(Throwable error) {
        return VpnException.cast(error);
    }

    public static Exception handleTrackingException(Exception error, android.os.Bundle extras) {
        if (error == null) return null;
        VpnException mapped = VpnException.cast(error);
        extras.putString("error", mapped.getClass().getSimpleName());
        extras.putString("error_message", String.valueOf(mapped.getMessage()));
        return mapped;
    }
}
