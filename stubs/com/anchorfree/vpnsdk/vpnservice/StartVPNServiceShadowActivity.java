// Stand-in for the VPN SDK's permission activity: holds the pending permission result.
package com.anchorfree.vpnsdk.vpnservice;

import android.app.Activity;

import bolts.TaskCompletionSource;

public class StartVPNServiceShadowActivity extends Activity {
    public static TaskCompletionSource liveData;

    /** Asks for the VPN permission; the task ends when the user answered (at once if already granted). */
    public static bolts.Task c(android.content.Context context, bolts.CancellationToken token) {
        android.content.Intent consent = android.net.VpnService.prepare(context);
        if (consent == null) return bolts.Task.forResult(null);
        if (token != null && token.isCancellationRequested()) return bolts.Task.cancelled();
        liveData = new TaskCompletionSource();
        context.startActivity(new android.content.Intent(context, StartVPNServiceShadowActivity.class).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
        return liveData.getTask();
    }
}
