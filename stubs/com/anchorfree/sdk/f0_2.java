// Stand-in for the VPN SDK's entry point (UnifiedSDK statics): instance, transports, state and listeners.
package com.anchorfree.sdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.vpn.tasks.VpnState;
import callback.TrafficListener;
import callback.VpnStateListener;
import callbacks.CompletionCallback;
import callbacks.ResultCallback;
import com.anchorfree.partner.api.ClientInfo;
import errors.VpnException;
import vpn.tasks.TransportConfig;

public class f0_2 {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    static final ExecutorService IO = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "vpn-sdk");
        thread.setDaemon(true);
        return thread;
    });
    private static final Set<TrafficListener> trafficListeners = new CopyOnWriteArraySet<>();
    private static final Set<VpnStateListener> stateListeners = new CopyOnWriteArraySet<>();
    static final List<String> transportNames = new ArrayList<>();
    private static volatile VpnState state = VpnState.IDLE;
    private static volatile g0_2 instance;
    private static int logLevel = Log.INFO;

    public static void a(TrafficListener listener) {
        trafficListeners.add(listener);
    }

    public static void b(VpnStateListener listener) {
        stateListeners.add(listener);
    }

    public static void c(TrafficListener listener) {
        trafficListeners.remove(listener);
    }

    public static void j(VpnStateListener listener) {
        stateListeners.remove(listener);
    }

    public static void d() {
        instance = null;
    }

    public static g0_2 e() {
        return instance;
    }

    public static g0_2 f(ClientInfo clientInfo) {
        log("instance for " + clientInfo);
        instance = new g0_2(clientInfo);
        return instance;
    }

    public static void g(ResultCallback<VpnState> callback) {
        MAIN.post(() -> callback.onSuccess(state));
    }

    public static void h(int level) {
        logLevel = level;
    }

    public static void i(List<TransportConfig> transports, CompletionCallback callback) {
        synchronized (transportNames) {
            transportNames.clear();
            for (TransportConfig transport : transports) transportNames.add(transport.getName());
        }
        log("transports " + transportNames);
        MAIN.post(callback::onComplete);
    }

    static VpnState state() {
        return state;
    }

    static void setState(VpnState newState) {
        log("state " + state + " -> " + newState);
        state = newState;
        for (VpnStateListener listener : stateListeners) listener.onVpnStateChanged(newState);
    }

    static void reportError(VpnException error) {
        for (VpnStateListener listener : stateListeners) listener.onVpnError(error);
    }

    static void reportTraffic(long upload, long download) {
        for (TrafficListener listener : trafficListeners) listener.onTrafficUpdate(upload, download);
    }

    static void log(String message) {
        if (logLevel <= Log.DEBUG) Log.d("VpnSdk", message);
    }
}
