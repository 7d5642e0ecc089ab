/*
 * Final step of the anonymous connect. On completion it starts VpnStateService and tells the
 * caller it is connected. On error it ends the wait with a toast.
 */
package app.handlers;

import android.content.Intent;
import android.widget.Toast;

import callbacks.CompletionCallback;

import com.dranolin.currentmobiletrackerlocation.VpnStateService;

import errors.VpnException;

public class VpnStartCallback implements CompletionCallback {
    public final VpnConnectListener outerListener;

    public VpnStartCallback(VpnConnectListener outerListener) { this.outerListener = outerListener; }

    @Override
    public void onComplete() {
        // The intent's context is the activity stored in owner.activity, while the service is
        // started through owner itself.
        Intent intent = new Intent(outerListener.outer.activityRef.owner.activity, VpnStateService.class);
        outerListener.outer.activityRef.owner.startService(intent);
        // onConnected comes before onFinished, so the caller learns of the connection before the
        // attempt ends. This is the only place in the chain that calls onConnected.
        outerListener.outer.activityRef.callback.onConnected();
        outerListener.outer.activityRef.callback.onFinished();
    }

    @Override
    public void onError(VpnException error) {
        outerListener.outer.activityRef.callback.onFinished();
        Toast.makeText(outerListener.outer.activityRef.owner.activity, "Problem while connecting to VPN", Toast.LENGTH_SHORT).show();
        error.getMessage();
    }
}
