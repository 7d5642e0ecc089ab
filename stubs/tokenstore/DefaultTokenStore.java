// Stand-in for the VPN SDK's default partner-URL rotator: the first URL until a request to it fails, then the next.
package tokenstore;

import java.util.ArrayList;
import java.util.List;

import errors.NetworkException;
import tokens.TokenStore;

public class DefaultTokenStore implements TokenStore {
    private final List<String> urls;
    private int current;

    public DefaultTokenStore(List<String> urls) {
        this.urls = new ArrayList<>(urls);
    }

    @Override
    public synchronized String newRequestKey() {
        return urls.isEmpty() ? null : urls.get(current);
    }

    @Override
    public synchronized void complete(String key) {
        int index = urls.indexOf(key);
        if (index >= 0) current = index;
    }

    @Override
    public synchronized void fail(String key, NetworkException error) {
        if (!urls.isEmpty() && key != null && key.equals(urls.get(current))) current = (current + 1) % urls.size();
    }
}
