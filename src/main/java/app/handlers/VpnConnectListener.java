/*
 * Third step of the anonymous connect. It receives the country list, stores it on the activity,
 * and picks a random server when none is selected. If the login step's Boolean was true, it builds
 * a session config and starts it, passing control to VpnStartCallback. Otherwise, or on failure,
 * it ends the caller's wait with onFinished and a toast. All the state it touches is reached
 * through outer.activityRef.owner.
 */
package app.handlers;

import android.app.Activity;
import android.widget.Toast;

import callbacks.ResultCallback;

import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.f0_2;

import errors.VpnException;

import results.CountryListResult;

import routing.RouteConfig;

import servers.ServerCountry;

import transports.TransportFactory;

import vpn.tasks.TransportConfig;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

public class VpnConnectListener implements ResultCallback {
    public final VpnLoginCallback outer;
    /**
     * The Boolean from VpnLoginCallback. It is unboxed in onSuccess, so it must be non-null.
     */
    public final Boolean isConnected;

    public VpnConnectListener(VpnLoginCallback outer, Boolean isConnected) {
        this.outer = outer;
        this.isConnected = isConnected;
    }

    @Override
    public void onSuccess(Object result) {
        CountryListResult response = (CountryListResult) result;
        Objects.toString(response.getCountries());
        // Replaced on every connect, so serverList holds the latest response.
        outer.activityRef.owner.serverList = response.getCountries();
        if (outer.activityRef.owner.selectedServerId.equals("")) {
            // No server chosen yet: pick a random one from the list
            BaseConnectVpnActivity activity = outer.activityRef.owner;
            List<ServerCountry> servers = activity.serverList;
            int last = servers.size() - 1;
            // nextInt(last + 1) is nextInt(size). With 5 servers, last is 4 and the index falls
            // between 0 and 4. The list must not be empty, because nextInt(0) throws
            // IllegalArgumentException.
            activity.selectedServerId = servers.get(new Random().nextInt(last + 1)).getCountryCode();
        }
        if (isConnected) {
            // The names collected here are a fixed first entry plus the names of the secondary and
            // tertiary transports from TransportFactory.
            List<String> hostsAccess = new ArrayList<>();
            hostsAccess.add("hydra");
            TransportConfig tls = TransportFactory.secondaryTransport();
            String tlsBareAddress = tls.getName();
            hostsAccess.add(tlsBareAddress);
            TransportConfig tls2 = TransportFactory.tertiaryTransport();
            String tls2BareAddress = tls2.getName();
            hostsAccess.add(tls2BareAddress);
            LinkedList<String> domains = new LinkedList<>();
            domains.add("*domain1.com");
            domains.add("*domain2.com");
            com.anchorfree.sdk.f_2 vpnClientHandle = f0_2.e().a();
            SessionConfig.b_2 configBuilder = new SessionConfig.b_2();
            String clientInfo = "m_ui";
            configBuilder.d = clientInfo;
            // Clearing first leaves configBuilder.o holding exactly these three names.
            configBuilder.o.clear();
            List<String> accessList = configBuilder.o;
            accessList.addAll(hostsAccess);
            configBuilder.i = "hydra";
            // Whichever code selectedServerId holds is used: the user's choice or the random pick
            // above.
            String serverId = outer.activityRef.owner.selectedServerId;
            configBuilder.b(serverId);
            RouteConfig.Policy policy = RouteConfig.Policy.create();
            // Both wildcard domains go into one route tagged "bypass" with the policy's value.
            RouteConfig.Route route = new RouteConfig.Route("bypass", policy.value, domains);
            configBuilder.b.add(route);
            SessionConfig config = configBuilder.a();
            // Receives this listener so it can reach the activity and the caller's callback
            // through outer.activityRef.
            VpnStartCallback started = new VpnStartCallback(this);
            ((com.anchorfree.sdk.f_2) vpnClientHandle).a(config, started);
        } else {
            Activity activity2 = outer.activityRef.owner.activity;
            Toast.makeText(activity2, "Problem while connecting to VPN", Toast.LENGTH_SHORT).show();
            outer.activityRef.callback.onFinished();
        }
    }

    @Override
    public void onFailure(VpnException error) {
        outer.activityRef.callback.onFinished();
        Activity activity = outer.activityRef.owner.activity;
        Toast.makeText(activity, "Problem while connecting to VPN", Toast.LENGTH_SHORT).show();
    }
}
