// Stand-in for the VPN SDK's VpnService: holds the transport, controller and remote callbacks; no tunnel.
package com.anchorfree.vpnsdk.vpnservice;

import android.net.VpnService;
import android.os.Bundle;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import app.vpn.credentials.ConnectParams;
import app.vpn.tasks.ErrorParcel;
import app.vpn.tasks.VpnState;
import app.vpn.tasks.VpnTransport;
import callbacks.CompletionCallback;
import components.ServiceComponent;
import errors.VpnException;
import logging.Logger;

public class AFVpnService extends VpnService {
    public final Logger m = new Logger("AFVpnService");
    public static final java.util.concurrent.Executor I = java.util.concurrent.Executors.newSingleThreadExecutor();
    public final bolts.TaskCompletionSource<Object> G = new bolts.TaskCompletionSource<>();
    public final com.anchorfree.vpnsdk.reconnect.a_2 x = new com.anchorfree.vpnsdk.reconnect.a_2();
    public t3.d_2 p = new t3.d_2(this);
    public volatile boolean foreground;

    /** Marks the service as running in the foreground. */
    public void d() {
        foreground = true;
    }

    public bolts.Task<Object> i() {
        return G.getTask();
    }
    public final Info v = new Info();
    public final Start F = new Start();
    public VpnTransport y;
    public ServiceComponent component = new ServiceComponent();
    public h_2 sessionController = new h_2();
    public final Callbacks callbacks = new Callbacks();

    public Object h() {
        return y != null ? y.getName() : "";
    }

    public void connect(String transportId, String sessionId, boolean reconnect, ConnectParams params, Bundle extras, CompletionCallback callback) {
        try {
            if (y == null) throw new VpnException("No transport " + transportId);
            y.connect(params, null);
            sessionController.g(VpnState.CONNECTED, true);
            callback.onComplete();
        } catch (VpnException e) {
            callback.onError(e);
        }
    }

    public void invokeTransport(String command, String token, Bundle extras, ResultCallback callback) throws RemoteException {
        if (y == null) callback.onError(new ErrorParcel(new VpnException("No transport for " + command)));
        else y.sendCommand(0, extras);
    }

    public static class Info {
        public String a = "";
        public Object b;

        public Object a() {
            return a;
        }
    }

    public static class Start {
        public Object D;
    }

    public static class Callbacks {
        public final RemoteCallbackList<TrafficObserver> trafficObservers = new RemoteCallbackList<>();
        public final RemoteCallbackList<StateReceiver> stateReceivers = new RemoteCallbackList<>();
    }
}
