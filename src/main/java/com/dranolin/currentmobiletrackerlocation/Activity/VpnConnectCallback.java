package com.dranolin.currentmobiletrackerlocation.Activity;

import android.view.View;
import android.widget.Toast;

import b7.e;

import vpn.tasks.s2_2;

import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.f0_2;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import ads.AccessKeyStore;

import u3.l_2;

/**
 * Stores the location list and picks a server code if none is chosen yet. It then connects only
 * when shouldConnect is true.
 */
public class VpnConnectCallback implements s3.a_2 {

    public final VpnPermissionCallback parent;
    public final Boolean shouldConnect;

    public VpnConnectCallback(VpnPermissionCallback callback, final Boolean shouldConnect)
    {
        this.parent = callback;
        this.shouldConnect = shouldConnect;
    }

    @Override
    public void c(Object result)
    {
        { final int nr_error = ActivityConnectToVPN.NONE; }

        // result must be an x2.a_2; any other type throws ClassCastException.
        x2.a_2 locations = (x2.a_2) result;

        {
            Objects.toString(locations.a());
        }

        this.parent.parent.outer.serverList = locations.a();
        // An empty selectedCode means no choice yet, so a random server from the list is used. The
        // list must not be empty, because nextInt(0) throws IllegalArgumentException.
        if (this.parent.parent.outer.selectedCode.equals(""))
        {
            List<u2.d_2> serverList = this.parent.parent.outer.serverList;
            int x = serverList.size();

            this.parent.parent.outer.selectedCode = serverList.get(new Random().nextInt(x)).a();
        }

        { if (this.shouldConnect.booleanValue())
        {

            // Transports are added in this order: "hydra" first, then the two from e.
            List<String> transports = new ArrayList<>();
            transports.add("hydra");
            transports.add(e.f0().b());
            transports.add(e.k0().b());
            // Hosts matching these wildcard patterns go into the rule named "bypass".
            List<String> bypassDomains = new LinkedList<>();
            bypassDomains.add("*domain1.com");
            bypassDomains.add("*domain2.com");
            s2_2 vpn = f0_2.e().a();
            SessionConfig.b_2 builder = new SessionConfig.b_2();
            builder.d = "m_ui";
            builder.o.clear();
            builder.o.addAll(transports);
            builder.i = "hydra";
            builder.b(this.parent.parent.outer.selectedCode);
            j3.a_2.c_2 bypassRule = j3.a_2.c_2.a();
            j3.a_2.d_2 domainRule = new j3.a_2.d_2("bypass", bypassRule.a, bypassDomains);
            builder.b.add(domainRule);
            SessionConfig config = builder.a();
            ((com.anchorfree.sdk.f_2) vpn).a(config, new DisconnectedCallback(this));


        }
        else
        {
            // A false shouldConnect shows the same toast as a real failure, and this path leaves
            // the progress dialog open.
            Toast.makeText(this.parent.parent.outer, "Problem while connecting to VPN", Toast.LENGTH_SHORT).show();

            if (AccessKeyStore.getNextButtonFlag() == 1)
            {
                this.parent.parent.outer.nextButton.setVisibility(View.VISIBLE);
            }
        }
        }
    }

    @Override
    public void d(l_2 vpnException)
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
