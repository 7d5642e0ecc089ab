// Stand-in for the VPN service's background job that reads the stored start arguments.
package jobs;

import java.util.concurrent.Callable;

import components.ServiceComponent;

public class BackgroundCallable implements Callable<Object> {
    public final ServiceComponent component;
    public final int kind;

    public BackgroundCallable(ServiceComponent component, int kind) {
        this.component = component;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return component.lastStart;
    }
}
