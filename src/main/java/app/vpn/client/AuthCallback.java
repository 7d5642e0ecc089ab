package app.vpn.client;

import api.ApiRequest;
import callbacks.Callback;
import model.Response;
import network.NetworkException;
import tokenstore.DefaultTokenStore;

/**
 * The token store entry for cacheKey is marked complete or failed before result is settled, so
 * anything chained on result sees the store already updated.
 */
public class AuthCallback implements Callback {
    public final ApiClient client;

    public final String cacheKey;
    public final androidx.lifecycle.o_2 result;

    public AuthCallback(ApiClient client, String cacheKey, androidx.lifecycle.o_2 result) {
        this.client = client;
        this.cacheKey = cacheKey;
        this.result = result;
    }

    @Override
    public void onSuccess(ApiRequest request, Object response) {
        Response authResponse = (Response) response;
        ((DefaultTokenStore) client.tokenStore).complete(cacheKey);
        result.e(authResponse.result);
    }

    @Override
    public void onError(NetworkException e) {
        ((DefaultTokenStore) client.tokenStore).fail(cacheKey, e);
        result.d(e);
    }
}
