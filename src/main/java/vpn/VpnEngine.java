package vpn;

import tasks.ServiceHolder;
import app.vpn.tasks.VpnBuilderHolder;

import profiles.VpnProfile;

import openvpn.ProcessRunnable;

/**
 * One VPN backend. start2 returns true only when a session was started.
 */
public interface VpnEngine {
  String extractField(String s, String true_env);

  boolean start2(
      VpnProfile profile,
      ServiceHolder serviceHolder,
      VpnBuilderHolder holder,
      ProcessRunnable.ProcessListener l);

  void stop();
}
