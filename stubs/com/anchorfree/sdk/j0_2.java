// Stand-in for the VPN SDK's settings store (holds the notification settings; b is its executor).
package com.anchorfree.sdk;

import java.util.concurrent.Executor;

public class j0_2 {
    public final Executor b;
    private volatile NotificationConfig notificationConfig;

    j0_2(Executor executor) {
        this.b = executor;
    }

    public void a(NotificationConfig config) {
        this.notificationConfig = config;
    }

    public NotificationConfig c() {
        return notificationConfig;
    }

    /** Config key-value store, JSON writer and change count used by the config patcher (app/lottie FetchTask kind 1). */
    public final r_2 d = new r_2();
    public final z3.j_2 e = new z3.j_2();
    public final java.util.concurrent.atomic.AtomicInteger changes = new java.util.concurrent.atomic.AtomicInteger();

    public void d() {
        changes.incrementAndGet();
    }

    /** The last start config stored (vpn/tasks StateChangeListener). */
    public bolts.Task<Object> b() {
        return bolts.Task.forResult(d.values.get("sdk:config:last-start"));
    }

    /** The network settings of the SDK (vpn/tasks CredentialsProvider). */
    public final settings.NetworkSettings networkSettings = new settings.NetworkSettings(null);

    public bolts.Task<settings.NetworkSettings> fetch() {
        return bolts.Task.call(() -> networkSettings, b);
    }
}
