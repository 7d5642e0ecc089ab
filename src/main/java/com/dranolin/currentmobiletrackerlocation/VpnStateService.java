package com.dranolin.currentmobiletrackerlocation;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.anchorfree.sdk.f0_2;

import app.vpn.tasks.VpnState;

import callbacks.ResultCallback;
import errors.VpnException;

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
        // Inside this anonymous class, "this" is the state callback, not the service. A listener
        // is registered only when the state is CONNECTED, and failures are ignored.
        f0_2.g(new ResultCallback() {
            @Override
            public void onSuccess(Object state) {
                if((VpnState) state == VpnState.CONNECTED)
                {
                    f0_2.e().a().b("m_ui", new VpnStateListener(this));
                }
            }

            @Override
            public void onFailure(VpnException vpnException) {

            }
        });
    }
    // endregion
}
