// Stand-in for the VPN service's remote client: keeps the last error reported to it.
package com.anchorfree.vpnsdk.vpnservice;

import app.vpn.tasks.ErrorParcel;

public class a_2 {
    public ErrorParcel lastError;

    public void C(ErrorParcel error) {
        lastError = error;
    }
}
