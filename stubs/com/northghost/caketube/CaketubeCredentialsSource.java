// Stand-in for the VPN SDK's OpenVPN credentials source: reports a finished credentials task to a callback.
package com.northghost.caketube;

import bolts.Task;
import callbacks.ResultCallback;
import errors.VpnException;

public class CaketubeCredentialsSource {
    public static Object a(ResultCallback callback, Task task) throws Exception {
        if (task.isFaulted()) {
            callback.onFailure(VpnException.cast(task.getError()));
            throw task.getError();
        }
        callback.onSuccess(task.getResult());
        return task.getResult();
    }

    /** Passes the finished credentials task on for these factories. */
    public static Object c(CaketubeCredentialsSource source, vpn.tasks.TransportFactories factories, Task task) {
        return com.anchorfree.sdk.HydraCredentialsSource.passUnchecked(task);
    }

    /** Hands on the loaded credentials together with the chosen transport. */
    public static Object b(CaketubeCredentialsSource source, Task task, vpn.tasks.SelectedTransport transport) throws Exception {
        if (task.isFaulted()) throw task.getError();
        return android.util.Pair.create(task.getResult(), transport);
    }
}
