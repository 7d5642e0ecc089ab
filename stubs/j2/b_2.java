// Stand-in for Lottie's default network fetcher: opens a GET connection.
package j2;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class b_2 {
    public a_2 D(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("GET");
        connection.connect();
        return new a_2(connection);
    }
}
