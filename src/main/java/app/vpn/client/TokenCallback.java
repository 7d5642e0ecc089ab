/*
 * Settles the task of a pending API call through the same steps as AuthCallback. Success completes
 * the request key in the token store and sets the parsed Response's result on the task. Failure
 * fails the key with the NetworkException and fails the task with it.
 */
package app.vpn.client;

import bolts.TaskCompletionSource;
import http.CallResult;
import callbacks.Callback;
import model.Response;
import errors.NetworkException;
import tokenstore.DefaultTokenStore;

public class TokenCallback implements Callback {
    public final ApiClient client;

    public final String cacheKey;
    public final TaskCompletionSource result;

    public TokenCallback(ApiClient client, String cacheKey, TaskCompletionSource result) {
        this.client = client;
        this.cacheKey = cacheKey;
        this.result = result;
    }

    @Override
    public void success(CallResult request, Object response) {
        Response apiResponse = (Response) response;
        ((DefaultTokenStore) client.tokenStore).complete(cacheKey);
        result.setResult(apiResponse.result);
    }

    @Override
    public void failure(NetworkException e) {
        ((DefaultTokenStore) client.tokenStore).fail(cacheKey, e);
        result.setError(e);
    }
}
