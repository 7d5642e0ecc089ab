/*
 * Sits between the raw HTTP callback and a typed one. ResponseParser reads the body's result
 * status, and only OK leads to a parsed model.Response. Every other status, and any runtime
 * failure, becomes a NetworkException that wraps a PartnerApiException. Transport failures pass
 * straight through.
 */
package app.vpn.client;

import callbacks.Callback;
import com.anchorfree.sdk.exceptions.PartnerApiException;
import errors.NetworkException;
import http.CallResult;
import models.Response;
import support.ResponseParser;

/**
 * Turns a raw partner-API answer into a parsed model.Response for the next callback. An answer whose
 * "result" is not OK, or that cannot be parsed, is reported as a failure.
 */
public class ParsingCallback<T> implements Callback<Response> {
    public final ResponseParser parser;
    public final Class<T> cls;
    public final Callback<model.Response> callback;

    public ParsingCallback(ResponseParser parser, Class<T> cls, Callback<model.Response> callback) {
        this.parser = parser;
        this.cls = cls;
        this.callback = callback;
    }

    @Override
    public void success(CallResult call, Response response) {
        try {
            // The body is read twice, once for the status and once for the typed parse, so getBody
            // must give the same content both times.
            String result = parser.result(response.getBody());
            if (!"OK".equals(result)) {
                // When parser.result gives null, the HTTP code names the error: a 500 answer with
                // no status becomes HTTP_500. Otherwise the server's own non-OK status string is
                // passed on.
                callback.failure(new NetworkException(new PartnerApiException(result == null ? "HTTP_" + response.getCode() : result)));
                return;
            }
            callback.success(call, new model.Response(parser.parse(response.getBody(), cls)));
        } catch (RuntimeException e) {
            // Only RuntimeException is caught. Each one becomes the fixed code PARSE_EXCEPTION,
            // and the original cause is not kept.
            callback.failure(new NetworkException(new PartnerApiException("PARSE_EXCEPTION")));
        }
    }

    @Override
    public void failure(NetworkException error) {
        callback.failure(error);
    }
}
