// Stand-in for the VPN SDK's remote config handler: n loads the config, p is its executor.
package com.anchorfree.sdk;

import java.util.concurrent.Executor;

import bolts.Task;
import logging.Logger;

public class h_2 {
    public static final Logger q = new Logger("HydraSdk");
    public Source n = () -> Task.forResult(null);
    public Executor p = Task.BACKGROUND_EXECUTOR;
    /** VPN state per carrier, and the bus state switches are posted to. */
    public final CarrierStates o = new CarrierStates();
    public final e.Events m = new e.Events();

    public static class CarrierStates {
        public final java.util.Map<String, app.vpn.tasks.VpnState> states = new java.util.concurrent.ConcurrentHashMap<>();

        public app.vpn.tasks.VpnState a(String carrierId) {
            return carrierId == null ? null : states.get(carrierId);
        }
    }

    public interface Source {
        Task<Object> c();
    }
}
