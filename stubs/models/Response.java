// Stand-in for the VPN partner API's response model (one type for models.Response, http.HttpResponse).
package models;

public class Response {
    public final String body;
    public final int code;

    public Response(String body, int code) {
        this.body = body;
        this.code = code;
    }

    public String getBody() {
        return body;
    }

    public int getCode() {
        return code;
    }
}
