/*
 * Runs one of three follow-up steps for ApiClient after a Bolts task completes, with caseIndex
 * choosing the step. Index 0 saves the token from a LoginResult under a key that may carry a
 * suffix, calls d on the credentials repository, and passes the result on. Index 1 takes an access
 * token from the task and requests remaining traffic. Every other index takes the token and builds
 * a GET for the remote config.
 */
package app.vpn.client;

import android.text.TextUtils;

import com.anchorfree.sdk.r_2;
import com.anchorfree.sdk.s_2;

import java.util.HashMap;
import java.util.Objects;

// Task continuation for the API client, selected by caseIndex.
public final class TokenContinuation implements bolts.Continuation {
    /**
     * Every value other than 0 and 1 selects the remote-config request.
     */
    public final int caseIndex;
    public final ApiClient client;

    public TokenContinuation(final ApiClient client, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.client = client;
    }

    @Override
    public final Object then(final bolts.Task task) {
        switch (caseIndex) {
            case 0: {
                final ApiClient client = this.client;
                final results.LoginResult loginResult = (results.LoginResult)task.getResult();
                Objects.requireNonNull(loginResult);
                final String token = loginResult.getToken();
                final com.anchorfree.sdk.a_2 tokenStorage = client.tokenStorage;
                final r_2.a_2 prefsEditor = tokenStorage.a.b();
                final String suffix = tokenStorage.b;
                // With suffix x, the token is stored under the base key with .x appended. A null
                // or empty suffix uses the base key alone, so one store keeps one token per
                // suffix.
                final String tokenKey = !TextUtils.isEmpty(suffix)
                        ? String.format("%s.%s", "com.anchorfree.hydrasdk.KEY_ACCESS_TOKEN", suffix)
                        : "com.anchorfree.hydrasdk.KEY_ACCESS_TOKEN";
                final s_2.b_2 editor = (s_2.b_2)prefsEditor;
                editor.c(tokenKey, token);
                editor.a();
                // d on the credentials repository is called only after the token has been written
                // with c and a has been called on the editor.
                client.credentialsRepository.d();
                // The same LoginResult is returned, so later continuations still see the login
                // result.
                return task.getResult();
            }
            case 1: {
                final ApiClient client = this.client;
                Objects.requireNonNull(client);
                final HashMap<String, String> map = new HashMap<>();
                final String accessToken = (String)task.getResult();
                // A null token from the antecedent throws here, which faults the returned task
                // instead of sending an unauthenticated request.
                Objects.requireNonNull(accessToken);
                map.put("access_token", accessToken);
                return client.request("/user/remainingTraffic", map, results.TrafficResult.class);
            }
            default: {
                final ApiClient client = this.client;
                Objects.requireNonNull(client);
                final HashMap<String, String> map = new HashMap<>();
                final String accessToken = (String)task.getResult();
                Objects.requireNonNull(accessToken);
                map.put("access_token", accessToken);
                map.put("carrier_id", client.clientInfo.getCarrierId());
                map.put("device_type", "android");
                final bolts.TaskCompletionSource completion = new bolts.TaskCompletionSource();
                final String baseUrl = ((tokenstore.DefaultTokenStore)client.tokenStore).newRequestKey();
                client.networkLayer.requestGet(baseUrl, "/user/remoteConfig", map, new ParsingCallback<>(client.parser, com.google.gson.JsonObject.class, new TokenCallback(client, baseUrl, completion)));
                // Unlike index 1, which goes through client.request, this builds the GET itself,
                // parses the reply as a Gson JsonObject and returns a task completed through the
                // TokenCallback chain.
                return completion.getTask();
            }
        }
    }
}
