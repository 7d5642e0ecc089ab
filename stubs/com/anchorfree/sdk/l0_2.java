// Stand-in for the VPN SDK's process-wide holder (l0_2.c()); h is the settings store.
package com.anchorfree.sdk;

public class l0_2 {
    private static l0_2 instance;
    public final j0_2 h = new j0_2(f0_2.IO);
    /** Logger and SDK event bus (vpn/tasks ActionHandler, ResultStep, StaticTask). */
    public static final logging.Logger i = new logging.Logger("BindVpnTask");
    public final m_2 e = new m_2();

    public static synchronized l0_2 c() {
        if (instance == null) instance = new l0_2();
        return instance;
    }

    /** Executor and current-state source of the notification state loader (app/network/TaskContinuation kind 9). */
    public static java.util.concurrent.Executor j = bolts.Task.BACKGROUND_EXECUTOR;
    public final StateSource f = () -> bolts.Task.forResult(f0_2.state());

    public interface StateSource {
        bolts.Task<app.vpn.tasks.VpnState> a();

        /** The stored launch config; none is stored by the stand-in (vpn/tasks ActionHandler kind 4). */
        default bolts.Task<Object> b() {
            return bolts.Task.forResult(null);
        }
    }
}
