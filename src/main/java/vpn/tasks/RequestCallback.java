/*
 * Settles a bolts TaskCompletionSource from either an OkHttp call or an SDK result callback. On
 * the OkHttp path the task never fails: both a response and an IOException complete it with a
 * ConnectionTestResult whose string is null on success and otherwise describes the problem. The
 * SDK path passes its result or VpnException straight through. Every completion is a try-variant,
 * so only the first one counts.
 */
package vpn.tasks;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class RequestCallback implements okhttp3.Callback, callbacks.ResultCallback {
    public final bolts.TaskCompletionSource completion;

    /**
     * owner is accepted but not kept.
     */
    public RequestCallback(Object owner, bolts.TaskCompletionSource completion) {
        this.completion = completion;
    }

    @Override // ka.e
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {
        String error;
        ConnectionTest.LOGGER.a(null, "Request success");
        // Only a 2xx status counts as success; for example, a 404 gives the error "code:404".
        if (response.isSuccessful()) {
            error = null;
        } else {
            StringBuilder v = new StringBuilder("code:");
            v.append(response.code());
            error = v.toString();
        }
        bolts.TaskCompletionSource source = this.completion;
        ConnectionTestResult result = new ConnectionTestResult(error);
        source.trySetResult(result);
    }

    @Override // ka.e
    public void onFailure(okhttp3.Call call, IOException iOException) {
        ConnectionTest.LOGGER.c(null, "Request failed", iOException);
        // Two exception types get explicit names; any other uses its class name, so a
        // ConnectException yields "ConnectException".
        String simpleName = iOException instanceof UnknownHostException ? "UnknownHostException" : iOException instanceof SocketTimeoutException ? "SocketTimeoutException" : iOException.getClass().getSimpleName();
        bolts.TaskCompletionSource source = this.completion;
        ConnectionTestResult result = new ConnectionTestResult(simpleName);
        source.trySetResult(result);
    }

    @Override // s3.a_2
    public void onSuccess(Object obj) {
        this.completion.trySetResult((i4.e) obj);
    }

    @Override // s3.a_2
    public void onFailure(errors.VpnException error) {
        this.completion.trySetError(error);
    }
}
