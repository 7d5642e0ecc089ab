/*
 * Records the latest config and notifies a listener: onConfig always comes first, then onResult
 * unless pause is true.
 */
package app.vpn.config;

import app.vpn.credentials.ConfigUpdate;
import app.vpn.session.SessionResult;

/** Delivers a loaded config to its listener; source is where a fallback config comes from. */
public class ConfigLoader {
    public Object source;
    public VpnConfig last;

    public void deliver(ConfigListener listener, VpnConfig config, boolean pause) {
        // Set before notifying, so a listener that reads last sees this config.
        last = config;
        listener.onConfig(new ConfigUpdate(config));
        if (!pause) listener.onResult(new SessionResult());
    }
}
