// Stand-in for the VPN SDK's partner-URL rotator: hands out the base URL for a request and learns from its outcome.
package tokens;

import errors.NetworkException;

public interface TokenStore {
    String newRequestKey();

    void complete(String key);

    void fail(String key, NetworkException error);
}
