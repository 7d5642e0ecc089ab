/*
 * Callback contract for config loading: a config update, a session result, or a transport failure
 * with its details.
 */
package app.vpn.config;

import app.vpn.credentials.ConfigUpdate;
import app.vpn.model.ErrorDetails;
import app.vpn.reporting.TransportFailure;
import app.vpn.session.SessionResult;

public interface ConfigListener {
    void onResult(SessionResult result);

    void onFailure(TransportFailure failure, ErrorDetails details);

    void onConfig(ConfigUpdate update);
}
