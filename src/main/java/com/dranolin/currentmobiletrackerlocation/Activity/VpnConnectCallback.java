/*
 * Second step of the connect flow, built by VpnPermissionCallback with its Boolean result. A
 * successful call delivers the server country list. The list is stored on the activity, and a
 * random country is picked when selectedCode is empty. If shouldConnect is true, a session config
 * is built and started with a DisconnectedCallback. Otherwise, or on failure, the progress dialog
 * is dismissed and an error toast is shown.
 */
package com.dranolin.currentmobiletrackerlocation.Activity;

import android.view.View;
import android.widget.Toast;

import transports.TransportFactory;

import results.CountryListResult;
import routing.RouteConfig;
import servers.ServerCountry;

import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.f0_2;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import ads.AccessKeyStore;

import callbacks.ResultCallback;
import errors.VpnException;

public class VpnConnectCallback implements ResultCallback {

    public final VpnPermissionCallback parent;
    /**
     * A null value here makes booleanValue in onSuccess throw NullPointerException.
     */
    public final Boolean shouldConnect;

    public VpnConnectCallback(VpnPermissionCallback callback, final Boolean shouldConnect)
    {
        this.parent = callback;
        this.shouldConnect = shouldConnect;
    }

    @Override
    public void onSuccess(Object result)
    {

        // result must be a CountryListResult; any other type throws ClassCastException.
        CountryListResult locations = (CountryListResult) result;

        {
            Objects.toString(locations.getCountries());
        }

        this.parent.parent.outer.serverList = locations.getCountries();
        // Only an empty code triggers a random pick, so a code the user chose earlier is kept. The
        // list must be non-empty here, because nextInt(0) throws IllegalArgumentException. For
        // example, with 5 countries an index from 0 to 4 is chosen.
        if (this.parent.parent.outer.selectedCode.equals(""))
        {
            List<ServerCountry> serverList = this.parent.parent.outer.serverList;
            this.parent.parent.outer.selectedCode = serverList.get(new Random().nextInt(serverList.size())).getCountryCode();
        }

        { if (this.shouldConnect.booleanValue())
        {

            // Transports are added in this order: "hydra" first, then the two from TransportFactory.
            List<String> transports = new ArrayList<>();
            transports.add("hydra");
            transports.add(TransportFactory.secondaryTransport().getName());
            transports.add(TransportFactory.tertiaryTransport().getName());
            // These wildcard patterns become the domain list of the "bypass" route added to the
            // builder below.
            List<String> bypassDomains = new LinkedList<>();
            bypassDomains.add("*domain1.com");
            bypassDomains.add("*domain2.com");
            com.anchorfree.sdk.f_2 vpn = f0_2.e().a();
            SessionConfig.b_2 builder = new SessionConfig.b_2();
            builder.d = "m_ui";
            // The builder's list is cleared before the transports are copied in, so it ends with
            // exactly these three entries in this order.
            builder.o.clear();
            builder.o.addAll(transports);
            builder.i = "hydra";
            builder.b(this.parent.parent.outer.selectedCode);
            RouteConfig.Policy bypassRule = RouteConfig.Policy.create();
            RouteConfig.Route domainRule = new RouteConfig.Route("bypass", bypassRule.value, bypassDomains);
            builder.b.add(domainRule);
            SessionConfig config = builder.a();
            // The outcome of this start call reaches DisconnectedCallback, which owns the
            // remaining UI updates for this path.
            vpn.a(config, new DisconnectedCallback(this));


        }
        else
        {
            // A false shouldConnect ends like a real failure: dialog dismissed, same toast.
            this.parent.parent.outer.progressDialog.dismiss();
            Toast.makeText(this.parent.parent.outer, "Problem while connecting to VPN", Toast.LENGTH_SHORT).show();

            if (AccessKeyStore.getNextButtonFlag() == 1)
            {
                this.parent.parent.outer.nextButton.setVisibility(View.VISIBLE);
            }
        }
        }
    }

    /**
     * Handles a failed country fetch. The UI reset matches the false-shouldConnect branch.
     */
    @Override
    public void onFailure(VpnException vpnException)
    {

        {
            this.parent.parent.outer.progressDialog.dismiss();
        }

            Toast.makeText(this.parent.parent.outer, "Problem while connecting to VPN", Toast.LENGTH_SHORT).show();
            if (AccessKeyStore.getNextButtonFlag() == 1)
            {
                this.parent.parent.outer.nextButton.setVisibility(View.VISIBLE);
            }

    }

}
