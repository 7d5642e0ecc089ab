package com.dranolin.currentmobiletrackerlocation.Activity;

import com.dranolin.currentmobiletrackerlocation.R;

import callbacks.CompletionCallback;
import errors.VpnException;

/**
 * Callback for DisconnectTask. onComplete sets the icon to vpn_on. onError only reads the error
 * reason and changes no UI.
 */
public class ConnectedCallback implements CompletionCallback {

    public final ActivityConnectToVPN.DisconnectHandler.DisconnectTask parent;

    public ConnectedCallback(ActivityConnectToVPN.DisconnectHandler.DisconnectTask callback)
    {
        this.parent = callback;
    }

    @Override
    public void onError(VpnException vpnException)
    {

        vpnException.getGprReason();
    }

    @Override
    public void onComplete()
    {
        {
            this.parent.owner.outer.connectImage.setImageResource(R.drawable.vpn_on);
        }
    }

}
