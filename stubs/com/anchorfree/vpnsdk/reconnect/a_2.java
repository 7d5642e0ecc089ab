// Stand-in for the VPN SDK's reconnect manager under its short name (see ReconnectManager).
package com.anchorfree.vpnsdk.reconnect;

public class a_2 extends ReconnectManager {
    /** Reconnect on error is enabled. */
    public volatile boolean h;
    /** No reconnect is scheduled. */
    public volatile boolean k = true;

    /** Drops any scheduled reconnect. */
    public void f() {
        cancelled = true;
        k = true;
    }

    /** Marks a reconnect as scheduled (true) or done (false). */
    public void d(boolean scheduled) {
        cancelled = !scheduled;
        k = !scheduled;
    }

    /** Notification settings and the params of the last start. */
    public volatile y3.f_2 i = new y3.f_2();
    public volatile y3.n_2 last;

    public void j(y3.n_2 params) {
        last = params;
    }
}
