/*
 * Completion callback that, on success, runs the given runnable and then, when built with
 * reconnect set and the session controller's reconnect manager is cancelled, stops the VPN with
 * reason a_error and a Reconnection cancelled error. Errors are only logged through the
 * controller's logger.
 */
package app.vpn.tasks;

import com.anchorfree.vpnsdk.reconnect.ReconnectManager;
import com.anchorfree.vpnsdk.vpnservice.SessionController;

import java.util.Objects;

import callbacks.CompletionCallback;
import errors.VpnException;

public class ReconnectCallback implements CompletionCallback {

  public final SessionController service;
  public final boolean reconnect;
  public final Runnable callback;

  public ReconnectCallback(SessionController service, Runnable callback, boolean reconnect) {
    this.service = service;
    this.callback = callback;
    this.reconnect = reconnect;
  }

  @Override
  public void onComplete() {
    // A null runnable also skips the reconnect check, so completion then does nothing.
    if (callback != null) {
      callback.run();
      if (reconnect) {
        // Throws NullPointerException if the controller has no reconnect manager while reconnect
        // is true.
        ReconnectManager reconnectManager =
            Objects.requireNonNull(service.reconnectManager);
        // stopVpn runs only when the manager's cancelled flag is set.
        if (reconnectManager.cancelled) {
          service.stopVpn("a_error", CompletionCallback.DEFAULT, VpnException.withMessage("Reconnection cancelled"), false);
        }
      }
    }
  }

  @Override
  public void onError(VpnException e) {
    service.logger.error(e, "");
  }
}
