package com.dranolin.currentmobiletrackerlocation.Activity;

import android.os.Bundle;

import callbacks.StateCallback;

import com.anchorfree.sdk.f0_2;
import com.dranolin.currentmobiletrackerlocation.R;

import compat.CompatActivity;

import errors.SdkError;

import session.VpnSession;

import state.ConnectionStatus;

/**
 * Last screen. Back closes every activity in the task through finishAffinity.
 */
public class ThankYouActivity extends CompatActivity {

    @Override
    public void onBackPressed() {
        finishAffinity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank_you);
        // Asks once for the current connection state. Only when it is CONNECTED is the session
        // called with "m_ui". Errors are ignored, and the result is cast on the assumption that it
        // is a ConnectionStatus.
        f0_2.g(new StateCallback() {
            @Override
            public void onResult(Object o) {
                ConnectionStatus status = (ConnectionStatus) o;
                if(status == ConnectionStatus.CONNECTED) {
                    VpnSession vpnSession = f0_2.e().a();
                    ((com.anchorfree.sdk.f_2) vpnSession).b("m_ui", new EmptyVpnCallback(this));
                }
            }
            @Override
            public void onError(SdkError anchorFreeError) {
            }
        });
    }
}
