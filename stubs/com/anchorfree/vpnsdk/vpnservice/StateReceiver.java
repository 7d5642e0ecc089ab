// Stand-in for the VPN service's remote state receiver.
package com.anchorfree.vpnsdk.vpnservice;

import android.os.IInterface;

import app.vpn.tasks.VpnState;

public interface StateReceiver extends IInterface {
    void onStateChanged(VpnState state);
}
