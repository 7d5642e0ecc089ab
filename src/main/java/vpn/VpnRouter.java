/*
 * start picks an engine by the profile's type and remembers it in activeEngine; extractField and
 * stop then go to that same engine, or to defaultEngine when none matched. The router holds one
 * activeEngine at a time, so a later start replaces the engine that stop will reach.
 */
package vpn;

import tasks.ServiceHolder;
import app.vpn.tasks.VpnBuilderHolder;

import java.util.HashMap;
import java.util.Map;

import profiles.VpnProfile;

import openvpn.ProcessRunnable;

/**
 * Routes each call to the engine registered for profile.type. Unknown or null types go to
 * defaultEngine.
 */
public class VpnRouter implements VpnEngine {

  /**
   * Holds its own copy, but the field stays public and mutable, so entries can still be changed on
   * the router.
   */
  public final Map<String, VpnEngine> engines = new HashMap<>();
  public final VpnEngine defaultEngine;
  /**
   * Null until the first start, so extractField or stop called before any start use defaultEngine.
   */
  public VpnEngine activeEngine;

  public VpnRouter(Map<String, VpnEngine> preferredEngines, VpnEngine defaultEngine) {
    this.defaultEngine = defaultEngine;
    // The map is copied, so later changes to the caller's map do not affect routing.
    engines.putAll(preferredEngines);
  }

  @Override
  public boolean start(
      VpnProfile profile,
      ServiceHolder serviceHolder,
      VpnBuilderHolder holder,
      ProcessRunnable.ProcessListener l) {
    // This is reassigned on every start. A type with no entry sets it to null, so extractField and
    // stop then use defaultEngine.
    activeEngine = engines.get(profile.type);

    if (activeEngine != null) {
      return activeEngine.start(profile, serviceHolder, holder, l);
    }

    return defaultEngine.start(profile, serviceHolder, holder, l);
  }

  @Override
  public String extractField(String s, String tunCfg) {
    if (activeEngine != null) {
      return activeEngine.extractField(s, tunCfg);
    }

    return defaultEngine.extractField(s, tunCfg);
  }

  @Override
  public void stop() {
    VpnEngine engine = activeEngine == null ? defaultEngine : activeEngine;
    engine.stop();
  }
}
