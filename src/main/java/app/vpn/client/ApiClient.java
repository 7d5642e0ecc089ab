/*
 * Exposes an API service whose calls return Bolts tasks. request takes a fresh key from the token
 * store and sends a GET of path and params through the network layer. A ParsingCallback built from
 * parser and cls hands the parsed value to an AuthCallback, which settles the task returned to the
 * caller. fetchCredentials only assembles parameters from the session token and a
 * CredentialsRequest, then goes through request. The constructor also builds a ContextStore and
 * reads the package name and version from the Android Context.
 */
package app.vpn.client;

import android.content.Context;

import api.ApiService;
import app.network.NetworkLayer;
import bolts.Task;
import bolts.TaskCompletionSource;
import store.ContextStore;
import support.ContextStoreSource;
import support.ResponseParser;
import tokens.TokenStore;
import tokenstore.DefaultTokenStore;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.partner.celpher.PartnerCelpher;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

public class ApiClient implements ApiService {
	public final String baseUrl;
	public final SessionProvider sessionProvider;
	public final ClientInfo clientInfo;
	public final ResponseParser parser;
	public final NetworkLayer networkLayer;
	public final ContextStore contextStore;
	public final Executor executor;
	public final TokenStore tokenStore;
	public final PartnerCelpher partnerCelpher;
	public final CredentialsRepository credentialsRepository;
	public final String appName;
	public final String packageName;
	public final com.anchorfree.sdk.a_2 tokenStorage = new com.anchorfree.sdk.a_2();
	public final String sdkVersion = "3.5.0";
	public String appVersion = "";

	public ApiClient(
			Context context,
			NetworkLayer networkLayer,
			ResponseParser parser,
			ClientInfo clientInfo,
			SessionProvider sessionProvider,
			CredentialsRepository credentialsRepository,
			String baseUrl,
			String appName,
			ContextStoreSource contextStoreSource,
			TokenStore tokenStore,
			PartnerCelpher partnerCelpher,
			Executor executor
	) {
		this.networkLayer = networkLayer;
		this.parser = parser;
		this.clientInfo = clientInfo;
		this.sessionProvider = sessionProvider;
		this.credentialsRepository = credentialsRepository;
		this.baseUrl = baseUrl;
		this.appName = appName;
		this.tokenStore = tokenStore;
		this.partnerCelpher = partnerCelpher;
		this.executor = executor;
		this.contextStore = new ContextStore(context, contextStoreSource, 1);
		packageName = context.getPackageName();
		// Any failure reading package info is swallowed, which leaves appVersion at its initial
		// value.
		try { appVersion = context.getPackageManager().getPackageInfo(packageName, 0).versionName; } catch (Exception ignored) { }
	}


	@SuppressWarnings("unchecked")
	public <T> Task<T> request(String path, Map<String, String> params, Class<T> cls) {
		final TaskCompletionSource<T> result = new TaskCompletionSource<>();
		// The cast requires tokenStore to be a DefaultTokenStore, or it throws ClassCastException;
		// AuthCallback later completes or fails this same key.
		final String key = ((DefaultTokenStore) tokenStore).newRequestKey();

		networkLayer.requestGet(key, path, params, new ParsingCallback<>(parser, cls, new AuthCallback(this, key, result)));

		// The task is returned while still pending and completes only when AuthCallback runs.
		return result.getTask();
	}

	/** New credentials from /user/provide for the request's country and connection type. */
	public Task<credentials.Credentials> fetchCredentials(model.CredentialsRequest credentialsRequest) {
		final java.util.HashMap<String, String> params = new java.util.HashMap<>();
		final String token = sessionProvider.getAccessToken();
		// A missing session token is sent as an empty access_token value rather than dropped.
		params.put("access_token", token == null ? "" : token);
		params.put("type", credentialsRequest.getConnectionType().name);
		// Optional fields are added only when non-null, so a request with neither country nor
		// private group sends only access_token and type.
		if (credentialsRequest.getCountry() != null) params.put("country", credentialsRequest.getCountry());
		if (credentialsRequest.getPrivateGroup() != null) params.put("private_group", credentialsRequest.getPrivateGroup());
		return request("/user/provide", params, credentials.Credentials.class);
	}
}
