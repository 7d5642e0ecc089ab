/*
 * Holds the context, the status callback and two holder objects; onStatus forwards a state and its
 * message to the callback when one was given.
 */
package vpn;

import android.content.Context;

import app.vpn.tasks.VpnBuilderHolder;
import status.StatusCallback;
import tasks.ServiceHolder;

/**
 * Receives what the OpenVPN process and its management channel report, and hands it to the status
 * callback.
 */
public class ManagementCallback {
    public final Context context;
    public final StatusCallback callback;
    public final ServiceHolder serviceHolder;
    public final VpnBuilderHolder builderHolder;

    public ManagementCallback(Context context, StatusCallback callback, ServiceHolder serviceHolder, VpnBuilderHolder builderHolder) {
        this.context = context;
        this.callback = callback;
        this.serviceHolder = serviceHolder;
        this.builderHolder = builderHolder;
    }

    public void onStatus(String state, String message) {
        // A null callback makes status reports a no-op rather than an error.
        if (callback != null) callback.onStatus(state, message);
    }
}
