// Stand-in for Lottie's network fetch result: the open connection.
package j2;

import java.io.IOException;
import java.net.HttpURLConnection;

public class FetchResult {
    public final HttpURLConnection connection;

    public FetchResult(HttpURLConnection connection) {
        this.connection = connection;
    }

    /** The error text for a failed fetch. */
    public String error() {
        // This always gives error text, even for a successful fetch, while Lottie gives null then.
        try {
            return "Unable to fetch " + connection.getURL() + ". Failed with " + connection.getResponseCode();
        } catch (IOException e) {
            return "Unable to fetch " + connection.getURL() + ": " + e;
        }
    }
}
