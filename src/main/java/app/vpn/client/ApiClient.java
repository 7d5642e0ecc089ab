package app.vpn.client;

import android.content.Context;

import api.ApiRequest;
import api.ApiService;
import app.network.NetworkLayer;
import async.Task;
import callbacks.Callback;
import credentials.Credentials;
import model.CredentialsRequest;
import network.NetworkException;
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

/**
 * Any TokenStore that is not a DefaultTokenStore makes request() and the callbacks throw
 * ClassCastException, since they cast it.
 */
public class ApiClient implements ApiService {
	public final String baseUrl;
	public final SessionProvider sessionProvider;
	public final ClientInfo clientInfo;
	public final ResponseParser storage;
	public final NetworkLayer apiService;
	public final ContextStore contextStore;
	public final Executor executor;
	public final TokenStore tokenStore;
	public final PartnerCelpher partnerCelpher;
	public final CredentialsRepository credentialsRepository;
	public final String appName;
	public final String packageName;

	public ApiClient(
			Context context,
			NetworkLayer apiService,
			ResponseParser storage,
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
		this.apiService = apiService;
		this.storage = storage;
		this.clientInfo = clientInfo;
		this.sessionProvider = sessionProvider;
		this.credentialsRepository = credentialsRepository;
		this.baseUrl = baseUrl;
		this.appName = appName;
		this.tokenStore = tokenStore;
		this.partnerCelpher = partnerCelpher;
		this.executor = executor;
		this.contextStore = new ContextStore(context, contextStoreSource, 1);
		// The package name is read once, at construction.
		packageName = context.getPackageName();
	}


	/**
	 * Each call takes a fresh key from the token store, so concurrent requests do not share an
	 * entry. The returned task completes only when the network layer calls back through
	 * ParsingCallback; a request whose callback never fires leaves the task pending.
	 */
	@SuppressWarnings("unchecked")
	public <T> Task<T> request(String path, Map<String, String> params, Class<T> cls) {
		final androidx.lifecycle.o_2 result = new androidx.lifecycle.o_2(3);
		final String key = ((DefaultTokenStore) tokenStore).newRequestKey();

		apiService.requestGet(key, path, params, new ParsingCallback<>(storage, cls, new ApiCallback<>(tokenStore, key, result, null)));

		return (Task<T>) result.m;
	}

	/**
	 * Reports the request outcome to the token store and completes the pending result.
	 */
	public static class ApiCallback<T> implements Callback<T> {

		/**
		 * Instance of the token store.
		 */
		public final q2TokenStoreHolder.Unused unusedMarker = null;
	}
}
