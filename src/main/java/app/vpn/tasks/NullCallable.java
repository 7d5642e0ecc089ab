/*
 * Shared Callable whose call reads the static liveData field of StartVPNServiceShadowActivity into
 * a local and always returns null.
 */
package app.vpn.tasks;

import com.anchorfree.vpnsdk.vpnservice.StartVPNServiceShadowActivity;

import java.util.concurrent.Callable;

public final class NullCallable implements Callable {

    /**
     * Holds no state, so one instance is reused.
     */
    public static final NullCallable INSTANCE = new NullCallable();

    @Override
    public final Object call() {
        bolts.TaskCompletionSource liveData = StartVPNServiceShadowActivity.liveData;
        return null;
    }
}
