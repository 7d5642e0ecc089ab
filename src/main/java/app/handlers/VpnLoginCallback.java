/*
 * Second step of the anonymous connect. On success, its Boolean result is passed with a new
 * VpnConnectListener to f0_2.e().b().c. On failure, it ends the caller's wait with onFinished and
 * a toast.
 */
package app.handlers;

import android.app.Activity;
import android.widget.Toast;

import callbacks.ResultCallback;

import com.anchorfree.sdk.f0_2;

import errors.VpnException;

public class VpnLoginCallback implements ResultCallback {
    public final BaseConnectVpnActivity.ConnectCallback activityRef;

    public VpnLoginCallback(BaseConnectVpnActivity.ConnectCallback activityRef) { this.activityRef = activityRef; }

    @Override
    public void onSuccess(Object result) {
        // The result must be a Boolean, or the cast throws ClassCastException. Its value is only
        // checked later, in VpnConnectListener.
        Boolean connected = (Boolean) result;
        f0_2.e().b().c(new VpnConnectListener(this, connected));
    }

    @Override
    public void onFailure(VpnException error) {
        activityRef.callback.onFinished();
        Activity activity = activityRef.owner.activity;
        Toast.makeText(activity, "Problem while connecting to VPN", Toast.LENGTH_SHORT).show();
        error.getMessage();
    }
}
