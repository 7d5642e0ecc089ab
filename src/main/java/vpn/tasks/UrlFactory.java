/*
 * Builds URLs from a client Session and a SessionConfig: buildUrl from the session alone, and
 * buildHostUrl from the session together with a client country and a host.
 */
package vpn.tasks;

import com.anchorfree.sdk.SessionConfig;

import api.Session;

public interface UrlFactory {
    String buildUrl(Session clientSession, SessionConfig config);

    String buildHostUrl(Session clientSession,
                        String clientCountry,
                        String host,
                        SessionConfig config);
}
