// Stand-in for the VPN partner API's record of a finished call: the request URL and the body.
package http;

import okhttp3.Request;

public class CallResult {
    public final String url;
    public final String body;

    public CallResult(String url, String body) {
        this.url = url;
        this.body = body;
    }

    public static CallResult of(Request request, String body) {
        return new CallResult(request.url().toString(), body);
    }
}
