/*
 * Wraps a ConfigListener so each callback is handed to an executor instead of running on the
 * caller's thread. The arguments are captured as given and forwarded unchanged.
 */
package app.vpn.tasks;

import app.vpn.config.ConfigListener;
import app.vpn.credentials.ConfigUpdate;
import app.vpn.model.ErrorDetails;
import app.vpn.reporting.TransportFailure;
import app.vpn.session.SessionResult;

import java.util.concurrent.Executor;

public class ExecutorCallbackDispatcher implements ConfigListener {
    public final ConfigListener delegate;
    public final Executor executor;

    public ExecutorCallbackDispatcher(Executor executor, ConfigListener delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void onResult(SessionResult result) {
        // Returns as soon as the work is queued. Callbacks reach the delegate in call order only
        // if the executor runs tasks one at a time.
        this.executor.execute(() -> delegate.onResult(result));
    }

    @Override
    public void onFailure(TransportFailure transportException, ErrorDetails error) {
        this.executor.execute(() -> delegate.onFailure(transportException, error));
    }

    @Override
    public void onConfig(ConfigUpdate serverConfig) {
        this.executor.execute(() -> delegate.onConfig(serverConfig));
    }
}
