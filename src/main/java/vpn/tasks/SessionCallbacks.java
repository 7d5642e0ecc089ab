package vpn.tasks;

import ads.AdItem;
import api.AdResult;
import api.ServerList;
import api.Session;
import api.Status;
import callbacks.ResultCallback;
import http.HttpResponse;
import http.SessionRequest;

public interface SessionCallbacks {
    void fetchSession(ResultCallback<Session> callback);

    void updateSession(SessionRequest sessionRequest,
                       ResultCallback<Session> callback);

    void fetchStatus(ResultCallback<Status> callback);

    void fetchServers(ResultCallback<ServerList> callback);

    void showAd(AdItem item,
                ResultCallback<AdResult> callback);

    void fetchResponse(ResultCallback<HttpResponse> callback);

    void checkLogin(ResultCallback<Boolean> callback);
}
