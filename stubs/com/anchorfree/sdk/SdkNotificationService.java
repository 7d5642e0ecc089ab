// Stand-in for the VPN SDK's notification service (bound to show the VPN notification).
package com.anchorfree.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class SdkNotificationService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return new Binder();
    }
}
