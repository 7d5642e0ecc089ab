/*
 * Continuation with two roles, chosen by which constructor built it. Kind 0 turns the stop
 * sequence task into one CompletionCallback call and yields moveToPause as the result. Kind 1
 * takes a loaded config, falls back to one obtained from the loader's source when the result is
 * null, and passes it to ConfigLoader.deliver with the pause flag.
 */
package app.vpn.tasks;

import com.anchorfree.vpnsdk.vpnservice.config.VpnConfigProvider;
import com.anchorfree.vpnsdk.vpnservice.h_2;

import bolts.Continuation;
import bolts.Task;
import callbacks.CompletionCallback;
import app.vpn.config.ConfigListener;
import app.vpn.config.ConfigLoader;
import app.vpn.config.VpnConfig;
import errors.VpnException;

public final class SequenceContinuation implements Continuation {
    /**
     * Holds a ConfigListener for kind 1 or a CompletionCallback for kind 0. The service field
     * likewise holds a ConfigLoader or the service object, and then() casts both by kind.
     */
    public final Object callback;
    public final int kind;
    public final boolean moveToPause;
    public final Object service;

    public SequenceContinuation(ConfigLoader loader, ConfigListener listener, boolean moveToPause) {
        this.kind = 1;
        this.service = loader;
        this.callback = listener;
        this.moveToPause = moveToPause;
    }

    // Kind 0 reports the stop sequence outcome, kind 1 delivers the loaded config
    @Override
    public final Object then(Task task) {
        switch (this.kind) {
            case 0: {
                h_2 service = (h_2) this.service;
                boolean moveToPause = this.moveToPause;
                CompletionCallback callback = (CompletionCallback) this.callback;
                service.m.log(null, "Callback stop VPN commands sequence error: " + task.getError() + " cancelled: " + task.isCancelled() + " moveToPause: " + moveToPause);
                // Fault is checked first, so a faulted task reports its own error, and only a
                // non-faulted, non-cancelled task calls onComplete.
                if (task.isFaulted()) {
                    callback.onError(VpnException.cast(task.getError()));
                } else if (!task.isCancelled()) {
                    callback.onComplete();
                } else {
                    callback.onError(VpnException.vpnStopCanceled());
                }
                // The flag is boxed to Boolean and becomes this continuation's task result.
                return moveToPause;
            }
            default: {
                ConfigLoader loader = (ConfigLoader) this.service;
                ConfigListener listener = (ConfigListener) this.callback;
                boolean pause = this.moveToPause;
                VpnConfig config = (VpnConfig) task.getResult();
                // A faulted or cancelled task also has a null result, so it takes this fallback
                // too.
                if (config == null) {
                    config = VpnConfigProvider.b(loader.source);
                }
                loader.deliver(listener, config, pause);
                return null;
            }
        }
    }

    public SequenceContinuation(h_2 service, boolean moveToPause, CompletionCallback callback) {
        this.kind = 0;
        this.service = service;
        this.moveToPause = moveToPause;
        this.callback = callback;
    }
}
