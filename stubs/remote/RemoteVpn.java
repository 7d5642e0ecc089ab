// Stand-in for the VPN SDK's client side of the remote VPN service (the full name of d4.f_2).
package remote;

import android.os.IBinder;

import logging.Logger;

public class RemoteVpn {
    public final Logger a = new Logger("RemoteVpn");

    /** Stops watching the service binder for this stop request. */
    public void unlink(IBinder binder, StopVpnListener listener) {
        if (binder != null) binder.unlinkToDeath(listener, 0);
    }
}
