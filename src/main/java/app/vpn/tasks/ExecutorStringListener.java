/*
 * Forwards each message to the wrapped MessageListener on the given executor, so onMessage returns
 * before the delegate runs.
 */
package app.vpn.tasks;

import app.vpn.messages.MessageListener;

import java.util.concurrent.Executor;

public class ExecutorStringListener implements MessageListener {
    public final MessageListener delegate;
    public final Executor executor;

    public ExecutorStringListener(MessageListener delegate, Executor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public void onMessage(String message) {
        this.executor.execute(() -> delegate.onMessage(message));
    }
}
