// Stand-in for the VPN service's remote result callback.
package com.anchorfree.vpnsdk.vpnservice;

import android.os.RemoteException;

import app.vpn.tasks.ErrorParcel;

public interface ResultCallback {
    void onError(ErrorParcel error) throws RemoteException;
}
