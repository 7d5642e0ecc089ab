package com.dranolin.currentmobiletrackerlocation;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.anchorfree.sdk.f0_2;
import com.anchorfree.sdk.f_2;

import app.vpn.tasks.l0_2;

import u3.l_2;

public class VpnStateService extends Service {
    // region INIT
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service only runs when started.
        return null;
    }
    // endregion

    // region FUNCTIONS
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Inside this anonymous class, "this" is the s3.a_2 callback, not the service. A listener
        // is registered only when the state is CONNECTED, and failures are ignored.
        f0_2.g(new s3.a_2() {
            @Override
            public void c(Object state) {
                if((l0_2) state == l0_2.CONNECTED)
                {
                    ((f_2) f0_2.e().a()).b("m_ui", new VpnStateListener(this));
                }
            }

            @Override
            public void d(l_2 gprReason) {

            }
        });
    }
    // endregion
}
