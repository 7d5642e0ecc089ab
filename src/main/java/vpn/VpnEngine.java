package vpn;

import tasks.ServiceHolder;
import app.vpn.tasks.VpnBuilderHolder;

import profiles.VpnProfile;

import openvpn.ProcessRunnable;

/**
 * One VPN backend. start returns true only when a session was started.
 */
public interface VpnEngine {
  String extractField(String key, String input);

  boolean start(
      VpnProfile profile,
      ServiceHolder serviceHolder,
      VpnBuilderHolder holder,
      ProcessRunnable.ProcessListener l);

  void stop();
}
