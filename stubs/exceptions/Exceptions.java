// Stand-in for the VPN SDK's exception helper.
package exceptions;

import errors.VpnException;

public final class Exceptions {
    public static VpnException cast(Throwable error) {
        return VpnException.cast(error);
    }
}
