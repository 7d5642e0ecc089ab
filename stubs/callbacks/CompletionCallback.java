// Stand-in for the VPN SDK's completable callback (one type for callback.CompletionCallback, s3.b_2, completion.CompletableCallback).
package callbacks;

import errors.VpnException;

public interface CompletionCallback {
    CompletionCallback DEFAULT = new CompletionCallback() {
        @Override
        public void onComplete() {
        }

        @Override
        public void onError(VpnException error) {
        }
    };

    void onComplete();

    void onError(VpnException error);
}
