// Stand-in for the VPN SDK's broadcast receiver for its own action (derived from the package name).
package h4;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import logging.Logger;

public class h_2 extends BroadcastReceiver {
    public static final Logger e = new Logger("SdkReceiver");
    public final Context a;

    public h_2(Context a) {
        this.a = a;
    }

    public static String a(Context context) {
        return context.getPackageName() + ".vpn.ACTION";
    }

    /** Sends the event as a broadcast of this receiver's action (in the SDK's own package only when local). */
    public Object d(e event, boolean local) {
        Intent intent = new Intent(a(this.a)).putExtra("event", event.action);
        if (event.extras != null) intent.putExtras(event.extras);
        if (local) intent.setPackage(this.a.getPackageName());
        this.a.sendBroadcast(intent);
        return null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        e.debug(null, "Received %s", intent.getAction());
    }
}
