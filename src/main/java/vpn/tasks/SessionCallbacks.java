/*
 * An asynchronous session API: each method starts one request and reports its outcome through the
 * given ResultCallback instead of returning it. It covers the session, session updates, status,
 * the server list, an ad for an AuthMethod, a raw Response and a login check.
 */
package vpn.tasks;

import auth.AuthMethod;
import api.AdResult;
import api.ServerList;
import api.Session;
import api.Status;
import callbacks.ResultCallback;
import models.Response;
import http.SessionRequest;

public interface SessionCallbacks {
    void fetchSession(ResultCallback<Session> callback);

    void updateSession(SessionRequest sessionRequest,
                       ResultCallback<Session> callback);

    void fetchStatus(ResultCallback<Status> callback);

    void fetchServers(ResultCallback<ServerList> callback);

    void showAd(AuthMethod item,
                ResultCallback<AdResult> callback);

    void fetchResponse(ResultCallback<Response> callback);

    void checkLogin(ResultCallback<Boolean> callback);
}
