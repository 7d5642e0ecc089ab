// Stand-in for Lottie's network fetch result: the open connection.
package j2;

import java.io.IOException;
import java.net.HttpURLConnection;

public class a_2 {
    public final HttpURLConnection m;

    public a_2(HttpURLConnection connection) {
        this.m = connection;
    }

    /** The error text for a failed fetch. */
    public String d() {
        try {
            return "Unable to fetch " + m.getURL() + ". Failed with " + m.getResponseCode();
        } catch (IOException e) {
            return "Unable to fetch " + m.getURL() + ": " + e;
        }
    }
}
