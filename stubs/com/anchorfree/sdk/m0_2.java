// Stand-in for the VPN SDK's notification manager: its logger, context, config handler and service binder.
package com.anchorfree.sdk;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import logging.Logger;
import vpn.tasks.NotificationServiceBinder;

public class m0_2 {
    public final Logger a = new Logger("NotificationManager");
    public final Context b;
    public final h_2 c = new h_2();
    public final NotificationServiceBinder e;
    public java.util.concurrent.Executor f = bolts.Task.BACKGROUND_EXECUTOR;

    public m0_2(Context context) {
        this.b = context;
        this.e = new NotificationServiceBinder(context);
    }

    /** The notification to show: texts, icons, channel and tap action. */
    public static class a_2 {
        public final String title, message, channelId;
        public final int smallIcon;
        public final PendingIntent contentIntent;
        public final Bitmap icon;

        public a_2(String title, String message, int smallIcon, String channelId, PendingIntent contentIntent, Bitmap icon) {
            this.title = title;
            this.message = message;
            this.smallIcon = smallIcon;
            this.channelId = channelId;
            this.contentIntent = contentIntent;
            this.icon = icon;
        }
    }
}
