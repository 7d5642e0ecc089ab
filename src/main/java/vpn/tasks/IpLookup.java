/*
 * Looks up the device's public IP address with a JSON GET through the OkHttp network layer, and
 * yields it as IpInfo with a version of 4, 6 or 0. lookup() bridges the callback-style request
 * into a bolts task through a completion source. The callback settles that source, and the
 * resulting task is passed through an app.network.TaskContinuation before being returned.
 */
package vpn.tasks;

import java.util.HashMap;

import org.json.JSONObject;

public class IpLookup {
    public final app.network.OkHttpNetworkLayer networkLayer;
    public IpInfo ipInfo = null;

    public static class IpInfo {
        public final int version;

        public IpInfo(String address, int version) {
            this.version = version;
        }
    }

    public IpLookup(app.network.OkHttpNetworkLayer networkLayer) {
        this.networkLayer = networkLayer;
    }

    public bolts.Task<IpInfo> lookup() {
        bolts.TaskCompletionSource<IpInfo> completion = new bolts.TaskCompletionSource<>();
        app.network.OkHttpNetworkLayer layer = this.networkLayer;
        HashMap<String, String> hashMap = new HashMap<>();
        callbacks.Callback<models.Response> callback = new callbacks.Callback<models.Response>() {

            @Override
            public void success(http.CallResult call, models.Response obj) {
                models.Response response = obj;
                try {
                    // A bad body, a missing "ip" field or an invalid address all throw here, and
                    // the catch below turns them into an IllegalArgumentException on the task.
                    String string = new JSONObject(response.body).getString("ip");
                    inet.ipaddr.IPAddressString address = new inet.ipaddr.IPAddressString(string);
                    address.validate();
                    inet.ipaddr.IPAddress parsed = address.toAddress();
                    // 4 for IPv4, 6 for IPv6, 0 otherwise
                    if (parsed.isIPv4()) {
                        completion.setResult(new IpInfo(string, 4));
                    } else if (parsed.isIPv6()) {
                        completion.setResult(new IpInfo(string, 6));
                    } else {
                        completion.setResult(new IpInfo(string, 0));
                    }
                } catch (Throwable th) {
                    // trySetError is used so that a source already completed above does not throw
                    // again.
                    completion.trySetError(new IllegalArgumentException(th));
                }
            }

            @Override
            public void failure(errors.NetworkException error) {
                completion.trySetError(error);
            }
        };
        // When buildUrl gives null, no request is sent, and the failure path runs directly so the
        // task ends with an error instead of never finishing.
        okhttp3.HttpUrl url = layer.buildUrl("https://api64.ipify.org/?format=json", "", hashMap);
        if (url != null) {
            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            requestBuilder.url(url);
            requestBuilder.method("GET", null);
            layer.execute(requestBuilder.build(), callback);
        } else {
            callback.failure(new errors.NullResponseError());
        }
        // Callers get the continuation's task, not the raw completion task.
        return completion.getTask().continueWith(new app.network.TaskContinuation(this, 4));
    }
}
