// Stand-in for the VPN SDK's transport plugin factory (r3.e names the same type); implementations have a public no-arg constructor.
package plugins;

import android.content.Context;

import app.vpn.tasks.VpnTransport;
import network.Reporter;
import storage.SessionStore;

public interface TransportFactory {
    VpnTransport create(Context context, SessionStore store, Reporter statsReporter, Reporter eventReporter);
}
