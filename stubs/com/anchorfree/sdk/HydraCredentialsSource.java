// Stand-in for the VPN SDK's Hydra credentials source: its chain steps pass a finished task's result on or rethrow its error.
package com.anchorfree.sdk;

import bolts.Task;
import callbacks.ResultCallback;
import errors.VpnException;

public class HydraCredentialsSource {
    static Object pass(Task task) throws Exception {
        if (task.isFaulted()) throw task.getError();
        if (task.isCancelled()) throw VpnException.vpnConnectCanceled();
        return task.getResult();
    }

    public static Object passUnchecked(Task task) {
        try {
            return pass(task);
        } catch (Exception e) {
            return HydraCredentialsSource.<RuntimeException>sneaky(e);
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends Exception> Object sneaky(Exception e) throws T {
        throw (T) e;
    }

    static Object report(ResultCallback callback, Task task) throws Exception {
        if (task.isFaulted()) callback.onFailure(VpnException.cast(task.getError()));
        else callback.onSuccess(task.getResult());
        return pass(task);
    }

    public static Object c(HydraCredentialsSource source, Object response, Object config, Object request, Task task) throws Exception {
        return pass(task);
    }

    public static Object a(HydraCredentialsSource source, SessionConfig config, Task task) {
        return passUnchecked(task);
    }

    public static Object i(HydraCredentialsSource source, SessionConfig config, Task task) {
        return passUnchecked(task);
    }

    public static Object j(HydraCredentialsSource source, vpn.tasks.TransportFactories factories, Task task) {
        return passUnchecked(task);
    }

    public static Object d(Object state, Object response, Object credentials, Task task) throws Exception {
        return pass(task);
    }

    public static Object e(HydraCredentialsSource source, Task task, Object factories) throws Exception {
        return pass(task);
    }

    public static Object f(ResultCallback callback, Task task) throws Exception {
        return report(callback, task);
    }

    public static Object g(Task task) throws Exception {
        return pass(task);
    }

    public static Object h(HydraCredentialsSource source, SessionConfig config, Object factories, Object response,
                           Object params, ResultCallback callback, Task task) throws Exception {
        return report(callback, task);
    }
}
