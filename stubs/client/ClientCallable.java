// Stand-in for the VPN SDK's first login step: hands the partner-API client to the next step.
package client;

import java.util.concurrent.Callable;

public class ClientCallable implements Callable<Object> {
    public final Object api;
    public final int kind;

    public ClientCallable(Object api, int kind) {
        this.api = api;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return api;
    }
}
