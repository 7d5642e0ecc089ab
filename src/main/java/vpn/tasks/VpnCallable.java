/*
 * A Callable that does one of two jobs chosen by kind. Kind 0 reports a ping of a VPN node at most
 * once per 24 hours for each tag and server list: it joins the entries, checks the last report
 * time, finds the public IP if it is unknown, times reachability, sends a "perf" event and stores
 * the time. Kind 1 starts the VPN: it rejects a start while one is starting or started, installs a
 * new cancellation source, builds and stores start parameters, may bring the service to the
 * foreground, clears errors, arms reconnection and starts the command sequence. It then returns
 * the cancellation token.
 */
package vpn.tasks;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.vpnsdk.vpnservice.AFVpnService;
import com.dranolin.currentmobiletrackerlocation.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public final class VpnCallable implements Callable {
    public final int kind;
    public final Object owner;
    public final Object primary;
    public final String label;
    public final Object secondary;
    public final Object extras;

    /**
     * Kind 1 layout: label holds the country, primary the reason, secondary the policy and extras
     * the bundle.
     */
    public VpnCallable(com.anchorfree.vpnsdk.vpnservice.h_2 controller, String country, String reason, app.vpn.credentials.StartParams appPolicy, Bundle bundle) {
        this.kind = 1;
        this.owner = controller;
        this.label = country;
        this.primary = reason;
        this.secondary = appPolicy;
        this.extras = bundle;
    }

    /**
     * Kind 0 layout: primary holds the connection, label the tag, secondary the remote info and
     * extras the client info.
     */
    public VpnCallable(com.anchorfree.sdk.q_2 reporter, g4.c_2 connection, String tag, x2.c_2 remoteInfo, ClientInfo clientInfo) {
        this.kind = 0;
        this.owner = reporter;
        this.primary = connection;
        this.label = tag;
        this.secondary = remoteInfo;
        this.extras = clientInfo;
    }

    @Override
    public final Object call() throws u3.g_2 {
        switch (this.kind) {
            case 0:
                com.anchorfree.sdk.q_2 reporter = (com.anchorfree.sdk.q_2) this.owner;
                g4.c_2 connection = (g4.c_2) this.primary;
                String tag = this.label;
                x2.c_2 remoteInfo = (x2.c_2) this.secondary;
                ClientInfo clientInfo = (ClientInfo) this.extras;
                Objects.requireNonNull(reporter);
                List<app.vpn.tasks.ListEntry> items = connection.m;
                ArrayList arrayList = new ArrayList();
                for (app.vpn.tasks.ListEntry item : items) {
                    arrayList.add(item.value());
                }
                // Entry values are joined with commas; for example, "a" and "b" give "a,b", and an
                // empty list gives "".
                String join = TextUtils.join(",", arrayList);
                com.google.gson.Gson gson = new com.google.gson.Gson();
                boolean pingedRecently = true;
                // The key combines tag and the joined list, and the default of 0 makes a first
                // call always count as stale.
                long lastPingTime = reporter.a.a(reporter.a(tag, join), 0L);
                // Report the ping at most once per 24 hours
                if (Math.abs(System.currentTimeMillis() - lastPingTime) > TimeUnit.HOURS.toMillis(24)) {
                    pingedRecently = false;
                }
                if (!pingedRecently) {
                    double pingSeconds = 0.0d;
                    String ip = "";
                    // Prefers the address from remoteInfo; when that is null or empty, the address
                    // is fetched instead, and on IOException ip stays "" while the report is still
                    // sent.
                    String candidate = remoteInfo == null ? ip : remoteInfo.a();
                    if (!TextUtils.isEmpty(candidate)) {
                        ip = candidate;
                    } else {
                        try {
                            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL("https://api.ipify.org").openConnection();
                            httpURLConnection.setRequestMethod("GET");
                            StringBuilder sb = new StringBuilder();
                            try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream(), Charset.forName("UTF-8")))) {
                                while (true) {
                                    String readLine = bufferedReader.readLine();
                                    if (readLine == null) {
                                        break;
                                    }
                                    sb.append(readLine);
                                }
                            } finally {
                                httpURLConnection.disconnect();
                            }
                            // Response lines are concatenated with no separator.
                            ip = sb.toString();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        long currentTimeMillis = System.currentTimeMillis();
                        // join is resolved as a host name with a 1000 ms reachability timeout; an
                        // unreachable host or any exception, which is logged below, leaves
                        // pingSeconds at 0.
                        if (Inet4Address.getByName(join).isReachable(1000)) {
                            // Milliseconds are converted to seconds in float; for example, 350 ms
                            // gives 0.35.
                            pingSeconds = (System.currentTimeMillis() - currentTimeMillis) / 1000.0F;
                        }
                    } catch (Throwable th) {
                        com.anchorfree.sdk.q_2.c.c(th, "");
                    }
                    // Rounds to whole seconds, so 0.35 becomes 0 and 1.6 becomes 2.
                    double rounded = Math.round(pingSeconds);
                    Bundle bundle = new Bundle();
                    bundle.putString("internal_extra_action", "VPN node ping");
                    bundle.putString("internal_extra_data", gson.toJson(new com.anchorfree.sdk.q_2.b_2(ip, join, rounded, tag, new com.google.gson.Gson().toJson(remoteInfo), clientInfo)));
                    reporter.b.a("perf", bundle, "internal", a3.a_2.o);
                    // The time is stored under the same key only after the event is sent, so calls
                    // within the next 24 hours skip reporting.
                    com.anchorfree.sdk.r_2.a_2 editorSource = reporter.a.b();
                    String key = reporter.a(tag, join);
                    long currentTimeMillis2 = System.currentTimeMillis();
                    com.anchorfree.sdk.s_2.b_2 editor = (com.anchorfree.sdk.s_2.b_2) editorSource;
                    editor.b(key, currentTimeMillis2);
                    editor.a();
                }
                break;
            default:
                com.anchorfree.vpnsdk.vpnservice.h_2 controller = (com.anchorfree.vpnsdk.vpnservice.h_2) this.owner;
                String country = this.label;
                String reason = (String) this.primary;
                app.vpn.credentials.StartParams appPolicy = (app.vpn.credentials.StartParams) this.secondary;
                Bundle startExtras = (Bundle) this.extras;
                controller.m.a(null, "Start vpn call");
                // A start while another is starting or already started throws u3.g_2, which call()
                // declares.
                if (controller.n.c() || controller.n.b()) {
                    controller.m.a(null, "Fail to start VPN. startVpnTaskRef " + (controller.E == null ? "is null" : "is not null") + ", isStarting: " + controller.n.c() + ", isStarted: " + controller.n.b());
                    throw new u3.g_2("Wrong state to call start");
                }
                // A new cancellation source is stored on the controller before the start state
                // changes; the token returned at the end comes from it.
                bolts.CancellationTokenSource completion = new bolts.CancellationTokenSource();
                controller.k(completion);
                controller.l(null);
                controller.n.d();
                // Start parameters are built from the call's inputs plus controller.n.d, then
                // stored through controller.B.c.
                y3.n_2 vpnParams = controller.B.a(country, reason, appPolicy, startExtras, controller.n.d);
                // y.a and z.a take the negations of vpnParams.q and vpnParams.r.
                controller.y.a = !vpnParams.q;
                controller.z.a = !vpnParams.r;
                controller.B.c(vpnParams);
                AFVpnService service = (AFVpnService) controller.A;
                com.anchorfree.vpnsdk.reconnect.a_2 serviceReconnect = service.x;
                Objects.requireNonNull(serviceReconnect);
                boolean reconnecting = serviceReconnect.k;
                // The tunnel counts as surviving only while reconnecting with vpnParams.q set.
                boolean survives = reconnecting && vpnParams.q;
                if (survives) {
                    service.m.d("tunnel will survive on reconnect");
                }
                // Reconnecting without a surviving tunnel: put the service in the foreground
                if (reconnecting && !survives) {
                    com.anchorfree.vpnsdk.reconnect.a_2 notificationSource = service.x;
                    Objects.requireNonNull(notificationSource);
                    y3.f_2 notificationConfig = notificationSource.i;
                    service.m.a(null, "startForeground");
                    t3.d_2 notificationHelper = service.p;
                    Objects.requireNonNull(notificationHelper);
                    String channelId = notificationConfig.m;
                    int sdkInt = Build.VERSION.SDK_INT;
                    // Notification channels exist only from API 26, so the channel is created only
                    // there, with importance 3, the default level.
                    if (sdkInt >= 26) {
                        String channelTitle = notificationHelper.a.getResources().getString(R.string.default_connect_channel_title);
                        String channelDescription = notificationHelper.a.getResources().getString(R.string.default_connect_channel_description);
                        NotificationChannel channel = new NotificationChannel(channelId, channelTitle, 3);
                        channel.setDescription(channelDescription);
                        NotificationManager notificationManager = notificationHelper.a.getSystemService(NotificationManager.class);
                        if (notificationManager != null) {
                            notificationManager.createNotificationChannel(channel);
                        }
                    }
                    Context context = notificationHelper.a;
                    Notification.Builder builder;
                    if (sdkInt >= 26) {
                        builder = new Notification.Builder(context, notificationConfig.m);
                    } else {
                        builder = new Notification.Builder(context);
                    }
                    builder.setContentTitle(notificationConfig.n).setContentText(notificationConfig.o).setSmallIcon(notificationConfig.p);
                    // startForeground uses the fixed id 3333, and service.d() runs right after.
                    service.startForeground(3333, builder.build());
                    service.d();
                }
                com.anchorfree.vpnsdk.vpnservice.i_2 errors = controller.o;
                // Clearing holds the errors object's monitor, so it does not interleave with other
                // code that locks the same object.
                synchronized (errors) {
                    com.anchorfree.vpnsdk.vpnservice.i_2.f.a(null, "clear errors");
                    errors.b.clear();
                }
                com.anchorfree.vpnsdk.reconnect.a_2 reconnectManager = controller.J;
                Objects.requireNonNull(reconnectManager);
                reconnectManager.j(vpnParams);
                controller.m.a(null, "Initiate start VPN commands sequence");
                app.vpn.tasks.VpnTransport commandSequence = controller.C;
                Objects.requireNonNull(commandSequence);
                // The start bundle is handed to the command sequence, which begins the start
                // commands.
                commandSequence.onRestoreState(startExtras);
                return completion.getToken();
        }
        // Only kind 0 reaches here, so it always returns null.
        return null;
    }
}
