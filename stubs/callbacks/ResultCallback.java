// Stand-in for the VPN SDK's result callback (one type for callback.Callback, s3.a_2, callbacks.StateCallback as a result).
package callbacks;

import errors.VpnException;

public interface ResultCallback<T> {
    void onSuccess(T result);

    void onFailure(VpnException error);
}
