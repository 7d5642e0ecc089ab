/*
 * Runs when the session start requested by VpnConnectCallback finishes. On success it starts
 * VpnStateService and updates the connect screen: the vpn_off icon, a hidden skip text, and the
 * next button when its flag is set. On error it dismisses the progress dialog and shows the next
 * button the same way. Every field access goes three levels up the parent chain to the activity.
 */
package com.dranolin.currentmobiletrackerlocation.Activity;

import android.content.Intent;
import android.view.View;

import com.dranolin.currentmobiletrackerlocation.R;
import com.dranolin.currentmobiletrackerlocation.VpnStateService;

import ads.AccessKeyStore;

import callbacks.CompletionCallback;
import errors.VpnException;

public class DisconnectedCallback implements CompletionCallback {

    public final VpnConnectCallback parent;

    public DisconnectedCallback(VpnConnectCallback callback)
    {
        this.parent = callback;
    }

    @Override
    public void onComplete()
    {
        {
            // The state service is started before any view changes, so it starts even if a later
            // view update throws.
            this.parent.parent.parent.outer.startService(new Intent(this.parent.parent.parent.outer, VpnStateService.class));
            this.parent.parent.parent.outer.connectImage.setImageResource(R.drawable.vpn_off);
            this.parent.parent.parent.outer.skipText.setVisibility(View.GONE);

            // Only a flag value of exactly 1 shows the next button. Any other value leaves its
            // visibility as it was, so this path never hides it.
            if (AccessKeyStore.getNextButtonFlag() == 1)
            {
                this.parent.parent.parent.outer.nextButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onError(VpnException vpnException)
    {

        // Dismissing here is the only error handling, because onComplete never dismisses the
        // dialog itself.
        this.parent.parent.parent.outer.progressDialog.dismiss();

        vpnException.getMessage();
        if (AccessKeyStore.getNextButtonFlag() == 1)
        {
            this.parent.parent.parent.outer.nextButton.setVisibility(View.VISIBLE);
        }
    }

}
