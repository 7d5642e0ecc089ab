/*
 * Mutable parameter bag: extras starts as an empty Bundle and delay defaults to zero.
 */
package app.vpn.credentials;

import android.os.Bundle;

/** Start parameters handed to a transport: extras (with "extra:transportid") and the timeout in ms. */
public class ConnectParams {
    public Bundle extras = new Bundle();
    public int delay;
}
