// Stand-in for Lottie's default network fetcher: opens a GET connection.
package j2;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class DefaultNetworkFetcher {
    public FetchResult fetchSync(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("GET");
        connection.connect();
        return new FetchResult(connection);
    }
}
