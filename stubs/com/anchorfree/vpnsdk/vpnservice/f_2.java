// Stand-in for the VPN SDK's remote VPN service interface (the binder the SDK talks to).
package com.anchorfree.vpnsdk.vpnservice;

import android.os.Bundle;
import android.os.RemoteException;

import app.vpn.tasks.VpnState;

public interface f_2 {
    void w(Object stateListener) throws RemoteException;

    void x(Object trafficListener) throws RemoteException;

    void q(Object sessionListener) throws RemoteException;

    void k(Object errorListener) throws RemoteException;

    void t(Object stateListener) throws RemoteException;

    void A(Object trafficListener) throws RemoteException;

    void m(Object sessionListener) throws RemoteException;

    void s(Object errorListener) throws RemoteException;

    VpnState getState() throws RemoteException;

    Object o() throws RemoteException;

    void y() throws RemoteException;

    Object h() throws RemoteException;

    Object i() throws RemoteException;

    android.os.IBinder asBinder();

    void r(String reason, remote.StopVpnCompletion completion) throws RemoteException;

    void e(String service, String packageName, Bundle params, remote.ServiceCallback callback) throws RemoteException;
}
