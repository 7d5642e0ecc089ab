// Stand-in for the VPN SDK's backend (partner API): login, logged-in check, countries, remaining traffic, credentials.
package com.anchorfree.sdk;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.google.gson.JsonObject;

import app.network.OkHttpNetworkLayer;
import app.vpn.client.ApiClient;
import app.vpn.client.AuthCallback;
import app.vpn.client.CredentialsRepository;
import app.vpn.client.ParsingCallback;
import app.vpn.client.SessionProvider;
import auth.AuthMethod;
import bolts.Task;
import bolts.TaskCompletionSource;
import com.anchorfree.partner.celpher.PartnerCelpher;
import callbacks.ResultCallback;
import com.anchorfree.partner.api.ClientInfo;
import errors.VpnException;
import results.CountryListResult;
import results.LoginResult;
import results.TrafficResult;
import support.ResponseParser;
import tokenstore.DefaultTokenStore;

public class e implements vpn.tasks.SessionCallbacks {
    /** Partner client info for carrier events (dead path of app/network/TaskContinuation kind 1). */
    public ClientInfo a;
    public final Events e = new Events();

    public static class Events {
        public final List<Object> posted = new java.util.concurrent.CopyOnWriteArrayList<>();

        public void a(Object event) {
            posted.add(event);
        }
    }
    public static final logging.Logger j = new logging.Logger("PartnerRequests");
    public Object f;
    public b0_2 d = new b0_2(f0_2.IO, 3);
    public Object g;
    /** Tag of credentials retries. */
    public Object i = "credentials";
    public r_2 c = new r_2();
    public java.util.concurrent.Executor h = f0_2.IO;

    public b0_2.b_2 j() {
        return vpn.tasks.ErrorRetryPolicy.NETWORK_ERROR;
    }

    public static Boolean h(com.anchorfree.sdk.exceptions.PartnerApiException error, String content) {
        return content.equals(error.getContent());
    }

    static final String DEVICE_ID = UUID.randomUUID().toString();
    private final ClientInfo clientInfo;
    private final ApiClient api;

    e(ClientInfo clientInfo) {
        this.clientInfo = clientInfo;
        this.a = clientInfo;
        Context context = appContext();
        this.api = new ApiClient(context, new OkHttpNetworkLayer(new OkHttpNetworkLayer.ClientConfig()), new ResponseParser(),
                clientInfo, new SessionProvider(), new CredentialsRepository(), clientInfo.getBaseUrl(), context.getPackageName(),
                () -> "partner-api:" + clientInfo.getCarrierId(), new DefaultTokenStore(clientInfo.getUrls()),
                new PartnerCelpher(context), f0_2.IO);
        this.f = api;
        this.g = api.tokenStore;
        // Like the SDK, the partner-API login is kept in the SDK's preferences, so a new instance is still logged in.
        tokens = context.getSharedPreferences("com.anchorfree.sdk", Context.MODE_PRIVATE);
        api.sessionProvider.setAccessToken(tokens.getString("com.anchorfree.hydrasdk.KEY_ACCESS_TOKEN." + clientInfo.getCarrierId(), null));
    }

    private final android.content.SharedPreferences tokens;

    public void f(AuthMethod method, ResultCallback<LoginResult> callback) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("auth_method", method.type);
        if (method.accessToken != null) params.put("access_token", method.accessToken);
        params.putAll(clientInfo.asMap());
        params.put("device_id", DEVICE_ID);
        params.put("device_type", "android");
        params.put("app", api.packageName);
        params.put("sdk_version", "3.5.0");
        params.put("app_signatures", String.join(",", api.partnerCelpher.ss(api.partnerCelpher.a, DEVICE_ID)));
        params.put("signatures", String.join(",", api.partnerCelpher.sc(api.partnerCelpher.a)));
        TaskCompletionSource<Object> result = new TaskCompletionSource<>();
        String url = ((DefaultTokenStore) api.tokenStore).newRequestKey();
        api.networkLayer.requestPost(url, "/user/login", params, new ParsingCallback<>(api.parser, LoginResult.class, new AuthCallback(api, url, result)));
        deliver(result.getTask().onSuccess(task -> {
            LoginResult login = (LoginResult) task.getResult();
            api.sessionProvider.setAccessToken(login.getToken());
            tokens.edit().putString("com.anchorfree.hydrasdk.KEY_ACCESS_TOKEN." + clientInfo.getCarrierId(), login.getToken()).apply();
            return login;
        }), callback);
    }

    public void a(ResultCallback<Boolean> callback) {
        f0_2.MAIN.post(() -> callback.onSuccess(api.sessionProvider.getAccessToken() != null));
    }

    public void c(ResultCallback<CountryListResult> callback) {
        deliver(api.request("/user/countries", authorized("type", "hydra"), CountryListResult.class), callback);
    }

    public void e(ResultCallback<TrafficResult> callback) {
        deliver(api.request("/user/remainingTraffic", authorized(), TrafficResult.class), callback);
    }

    JsonObject credentials(String country, String type) throws Exception {
        Task<JsonObject> task = api.request("/user/provide", authorized("country", country, "type", type), JsonObject.class);
        task.waitForCompletion();
        if (task.isFaulted()) throw task.getError();
        api.credentialsRepository.store(country, task.getResult());
        return task.getResult();
    }

    private Map<String, String> authorized(String... pairs) {
        Map<String, String> params = new LinkedHashMap<>();
        String token = api.sessionProvider.getAccessToken();
        params.put("access_token", token == null ? "" : token);
        for (int i = 0; i + 1 < pairs.length; i += 2) params.put(pairs[i], pairs[i + 1]);
        return params;
    }

    private static <T> void deliver(Task<T> task, ResultCallback<T> callback) {
        task.continueWith(done -> {
            if (done.isFaulted()) {
                Exception error = done.getError();
                VpnException vpnError = VpnException.cast(error.getCause() instanceof VpnException ? error.getCause() : error);
                f0_2.MAIN.post(() -> callback.onFailure(vpnError));
            } else {
                f0_2.MAIN.post(() -> callback.onSuccess(done.getResult()));
            }
            return null;
        });
    }

    private static Context appContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException error) {
            throw new IllegalStateException("no application context", error);
        }
    }

    /** The backend built by vpn/tasks SdkFactory from its registered services. */
    public e(backend.ApiConfig config, r_2 settings, ClientInfo clientInfo, b0_2 retry, m_2 bus, telemetry.Reporter reporter,
             java.util.concurrent.Executor monitorExecutor, java.util.concurrent.ExecutorService executor) {
        this(clientInfo);
        if (retry != null) this.d = retry;
        if (settings != null) this.c = settings;
        this.h = executor;
    }

    @Override
    public void fetchSession(ResultCallback<api.Session> callback) {
        deliver(Task.forResult(new api.Session(api.sessionProvider.getAccessToken(), null)), callback);
    }

    @Override
    public void updateSession(http.SessionRequest request, ResultCallback<api.Session> callback) {
        deliver(Task.forResult(new api.Session(api.sessionProvider.getAccessToken(), request.params.get("country"))), callback);
    }

    @Override
    public void fetchStatus(ResultCallback<api.Status> callback) {
        deliver(Task.forResult(new api.Status(f0_2.state() == app.vpn.tasks.VpnState.CONNECTED)), callback);
    }

    @Override
    public void fetchServers(ResultCallback<api.ServerList> callback) {
        deliver(api.request("/user/countries", authorized("type", "hydra"), CountryListResult.class).onSuccess(task -> {
            api.ServerList list = new api.ServerList();
            for (servers.ServerCountry country : task.getResult().getCountries()) {
                list.servers.add(new vpn.tasks.ServerEntry(clientInfo.getBaseUrl(), country.getCountryCode()));
            }
            return list;
        }), callback);
    }

    @Override
    public void showAd(AuthMethod item, ResultCallback<api.AdResult> callback) {
        f(item, new ResultCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                callback.onSuccess(new api.AdResult(result.getToken() != null));
            }

            @Override
            public void onFailure(VpnException error) {
                callback.onFailure(error);
            }
        });
    }

    @Override
    public void fetchResponse(ResultCallback<models.Response> callback) {
        deliver(api.request("/user/remainingTraffic", authorized(), JsonObject.class)
                .onSuccess(task -> new models.Response(task.getResult().toString(), 200)), callback);
    }

    @Override
    public void checkLogin(ResultCallback<Boolean> callback) {
        a(callback);
    }
}
