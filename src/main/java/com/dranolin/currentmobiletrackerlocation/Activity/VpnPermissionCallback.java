/*
 * First step of the connect flow, created from ConnectHandler. On success it casts the result to
 * Boolean and hands it to a new VpnConnectCallback while requesting the country list. On failure
 * it dismisses the progress dialog, shows the error toast and shows the next button when its flag
 * is 1.
 */
package com.dranolin.currentmobiletrackerlocation.Activity;

import android.view.View;
import android.widget.Toast;

import com.anchorfree.sdk.f0_2;

import ads.AccessKeyStore;

import callbacks.ResultCallback;
import errors.VpnException;

public class VpnPermissionCallback implements ResultCallback {

    public final ActivityConnectToVPN.ConnectHandler parent;

    public VpnPermissionCallback(ActivityConnectToVPN.ConnectHandler callback)
    {
        this.parent = callback;
    }

    @Override
    public void onSuccess(Object success)
    {

            // A non-Boolean result throws ClassCastException here. A null result passes through
            // and fails later in VpnConnectCallback.
            f0_2.e().b().c(new VpnConnectCallback(this, (Boolean)success));

    }

    @Override
    public void onFailure(VpnException vpnException)
    {

        {
            this.parent.outer.progressDialog.dismiss();
        }

        {
            Toast.makeText(this.parent.outer, "Problem while connecting to VPN", Toast.LENGTH_SHORT).show();
            vpnException.getMessage();

            if (AccessKeyStore.getNextButtonFlag() == 1)
            {
                this.parent.outer.nextButton.setVisibility(View.VISIBLE);
            }
        }

    }

}
