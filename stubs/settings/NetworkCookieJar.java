// Stand-in for the VPN SDK's cookie jar: keeps cookies in memory per host.
package settings;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class NetworkCookieJar implements CookieJar {
    public final NetworkSettings settings;
    private final Map<String, List<Cookie>> cookies = new ConcurrentHashMap<>();

    public NetworkCookieJar(NetworkSettings settings) {
        this.settings = settings;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> list) {
        cookies.put(url.host(), new ArrayList<>(list));
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> list = new ArrayList<>();
        for (Cookie cookie : cookies.getOrDefault(url.host(), new ArrayList<>())) {
            if (cookie.expiresAt() > System.currentTimeMillis() && cookie.matches(url)) list.add(cookie);
        }
        return list;
    }
}
