/*
 * Runs one of four steps after a Bolts task completes, with caseIndex choosing the step and
 * primary, secondary and bundle cast to whatever types that step needs. Index 0 builds a login
 * parameter map and posts it to /user/login. The map draws on an auth method, the task's result
 * map, client info, two signature lists and the extra bundle strings, and the returned task
 * finishes through the callback chain handed to requestPost. Index 1 starts a ping to a resolved
 * IPv4 address while holding the pinger's lock. Index 2 asks the credentials content provider to
 * preload credentials for a virtual location. Every other index runs recovery work only when the
 * task faulted.
 */
package app.vpn.client;

import android.os.Bundle;
import android.text.TextUtils;

import vpn.tasks.ActionHandler;

import com.anchorfree.partner.celpher.PartnerCelpher;
import com.anchorfree.vpnsdk.vpnservice.credentials.CredentialsContentProvider;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

// Task continuation whose behaviour is selected by caseIndex.
public final class NetworkTaskContinuation implements bolts.Continuation {
    /**
     * Any value other than 0, 1 or 2 selects the default branch. The three-argument constructor
     * always sets 3, so its instances take that branch.
     */
    public final int caseIndex;
    public final Object primary;
    public final Object bundle;
    public final Object secondary;

    /**
     * Parameters come in the order primary, secondary, bundle, while the fields are declared as
     * primary, bundle, secondary, so callers must pass the bundle third.
     */
    public NetworkTaskContinuation(final Object primary, final Object secondary, final Object bundle, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.primary = primary;
        this.secondary = secondary;
        this.bundle = bundle;
    }

    @Override
    public final Object then(final bolts.Task task) {
        switch (this.caseIndex) {
            default: {
                final com.anchorfree.vpnsdk.vpnservice.h_2 service = (com.anchorfree.vpnsdk.vpnservice.h_2)this.primary;
                final Bundle extras = (Bundle)this.bundle;
                final bolts.CancellationToken token = (bolts.CancellationToken)this.secondary;
                Objects.requireNonNull(service);
                // Only when the task faulted are u.a and then ActionHandler run with the original task. Any
                // other outcome passes the task through unchanged.
                return task.isFaulted() ? service.u.a(extras, token).continueWithTask(new ActionHandler(task, 10)) : task;
            }
            case 2: {
                final com.anchorfree.vpnsdk.vpnservice.h_2 service = (com.anchorfree.vpnsdk.vpnservice.h_2)this.primary;
                final String location = (String)this.secondary;
                final Bundle extras = (Bundle)this.bundle;
                final com.anchorfree.vpnsdk.vpnservice.h_2.Credentials u = service.u;
                Objects.requireNonNull(u);
                // The copy keeps the added virtualLocation entry out of the Bundle held by this
                // continuation, so the same extras can be reused.
                final Bundle bundle2 = new Bundle(extras);
                bundle2.putString("virtualLocation", location);
                // The content resolver's call runs synchronously and invokes the provider's
                // preload_credentials method with the copied bundle. The antecedent task is then
                // returned unchanged, so its result passes through to later continuations.
                u.b.getContentResolver().call(CredentialsContentProvider.a(u.b), "preload_credentials", (String)null, bundle2);
                return task;
            }
            case 1: {
                final w3.m_2 pinger = (w3.m_2)this.primary;
                final bolts.CancellationToken token = (bolts.CancellationToken)this.secondary;
                final String domain = (String)this.bundle;
                // Holding the pinger's monitor makes the cancellation check and the write to
                // pinger.h one step against any other code that locks the same object.
                synchronized (pinger) {
                    if (!token.isCancellationRequested()) {
                        final InetAddress inetAddress = (InetAddress)task.getResult();
                        if (inetAddress != null) {
                            // A non-null address that is not IPv4, such as an IPv6 one, is dropped
                            // without a ping and without a log line. Only a null address is
                            // logged.
                            if (inetAddress instanceof Inet4Address) {
                                pinger.h = pinger.d.startPing(inetAddress.getHostAddress());
                            }
                        }
                        else {
                            pinger.b.c(null, "Error by resolving domain: " + domain + ". Ping command was skipped.");
                        }
                    }
                    // Null is returned whether or not a ping started, so later continuations learn
                    // nothing about the outcome.
                    return null;
                }
            }
            case 0: {
                final ApiClient apiClient = (ApiClient)this.primary;
                final auth.AuthMethod authMethod = (auth.AuthMethod)this.secondary;
                final Bundle bundle3 = (Bundle)this.bundle;
                Objects.requireNonNull(apiClient);
                // Later puts override earlier ones. For example, an auth_method key in the task's
                // result map replaces authMethod.type, and an access_token key in the extra bundle
                // replaces both the auth method's token and any value from the result map.
                final HashMap hashMap = new HashMap<>();
                final String accessToken = authMethod.accessToken;
                if (accessToken != null) {
                    hashMap.put("access_token", accessToken);
                }
                hashMap.put("auth_method", authMethod.type);
                final Map map = (Map)task.getResult();
                Objects.requireNonNull(map);
                final String deviceId = (String)map.get("device_id");
                // The result map must contain device_id. Without it, the NullPointerException
                // faults the task this continuation returns.
                Objects.requireNonNull(deviceId);
                hashMap.putAll(apiClient.clientInfo.asMap());
                hashMap.putAll(map);
                final HashMap hashMap2 = new HashMap<>();
                final PartnerCelpher celpher = apiClient.partnerCelpher;
                b3.c_2.a(celpher.a, "partner-celpher");
                final String[] appSignatures = celpher.ss(celpher.a, deviceId);
                List<String> list;
                // A null signature array becomes an empty list, which joins to an empty string.
                // Two entries, a and b, join as a,b.
                if (appSignatures != null) {
                    list = Arrays.asList(appSignatures);
                }
                else {
                    list = new ArrayList<String>();
                }
                hashMap2.put("app_signatures", TextUtils.join(",", list));
                final PartnerCelpher signatureCelpher = apiClient.partnerCelpher;
                b3.c_2.a(signatureCelpher.a, "partner-celpher");
                final String[] signatures = signatureCelpher.sc(signatureCelpher.a);
                List<String> list2;
                if (signatures != null) {
                    list2 = Arrays.asList(signatures);
                }
                else {
                    list2 = new ArrayList<String>();
                }
                hashMap2.put("signatures", TextUtils.join(",", list2));
                hashMap2.put("app", apiClient.packageName);
                hashMap2.put("app_version", apiClient.appVersion);
                hashMap2.put("sdk_version", apiClient.sdkVersion);
                hashMap.putAll(hashMap2);
                final Iterator<String> iterator = bundle3.keySet().iterator();
                while (iterator.hasNext()) {
                    final String key = iterator.next();
                    // Bundle.getString returns null for values that are not strings, so such keys
                    // go into the map with a null value.
                    hashMap.put(key, bundle3.getString(key));
                }
                final bolts.TaskCompletionSource completion = new bolts.TaskCompletionSource();
                // The same request key serves as the request's base URL and is also given to
                // TokenCallback, which ties the response to this request.
                final String baseUrl = ((tokenstore.DefaultTokenStore)apiClient.tokenStore).newRequestKey();
                apiClient.networkLayer.requestPost(baseUrl, "/user/login", hashMap, new ParsingCallback<>(apiClient.parser, results.LoginResult.class, new TokenCallback(apiClient, baseUrl, completion)));
                // The returned task stays pending until completion is set by the callback chain
                // handed to requestPost, so callers chain on the network answer rather than on
                // this method.
                return completion.getTask();
            }
        }
    }

    /**
     * Index 3 is not a case label in then(), so instances made here always take the default
     * branch.
     */
    public NetworkTaskContinuation(final com.anchorfree.vpnsdk.vpnservice.h_2 primary, final Bundle bundle, final bolts.CancellationToken secondary) {
        this.caseIndex = 3;
        this.primary = primary;
        this.bundle = bundle;
        this.secondary = secondary;
    }
}
