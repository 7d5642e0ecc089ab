// Stand-in for the VPN SDK's error converter: any task error as the SDK's exception.
package common;

import errors.VpnException;

public final class ErrorConverter {
    public static VpnException convert(Exception error) {
        return VpnException.cast(error);
    }
}
