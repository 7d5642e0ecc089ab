// Stand-in for the VPN partner API's network callback (one type for callbacks.Callback, net.Callback).
package callbacks;

import errors.NetworkException;
import http.CallResult;

public interface Callback<T> {
    void success(CallResult call, T result);

    void failure(NetworkException error);
}
