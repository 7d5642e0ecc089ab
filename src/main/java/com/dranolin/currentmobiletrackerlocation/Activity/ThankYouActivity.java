package com.dranolin.currentmobiletrackerlocation.Activity;

import android.os.Bundle;

import callbacks.ResultCallback;

import com.anchorfree.sdk.f0_2;
import com.dranolin.currentmobiletrackerlocation.R;

import androidx.appcompat.app.AppCompatActivity;

import errors.VpnException;

import com.anchorfree.sdk.f_2;

import app.vpn.tasks.VpnState;

/**
 * Last screen. Back closes every activity in the task through finishAffinity.
 */
public class ThankYouActivity extends AppCompatActivity {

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
        // is a VpnState.
        f0_2.g(new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                VpnState status = (VpnState) o;
                if(status == VpnState.CONNECTED) {
                    f_2 vpnSession = f0_2.e().a();
                    vpnSession.b("m_ui", new EmptyVpnCallback(this));
                }
            }
            @Override
            public void onFailure(VpnException vpnException) {
            }
        });
    }
}
