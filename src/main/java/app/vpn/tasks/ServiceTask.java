/*
 * Runnable whose index picks one of two service start-up steps. Index 0 runs BackgroundCallable
 * with argument 3 on a bolts background thread and, on success, hands the result to ActionHandler
 * with code 9. Any other index attaches the session controller's ServiceObserver by marking it
 * registered, adding it to its registry and setting it as its source's listener.
 */
package app.vpn.tasks;

import vpn.tasks.ActionHandler;

import com.anchorfree.vpnsdk.vpnservice.AFVpnService;

import java.util.Objects;

import components.ServiceComponent;
import jobs.BackgroundCallable;
import bolts.Task;
import observers.ServiceObserver;

public final class ServiceTask implements Runnable {

    public final int index;
    public final AFVpnService service;

    public ServiceTask(final AFVpnService service, int index) {
        this.index = index;
        this.service = service;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0: {
                AFVpnService afVpnService = service;
                ServiceComponent component = afVpnService.component;
                // A service without a component fails here with NullPointerException before any
                // background work is queued.
                Objects.requireNonNull(component);
                Task.callInBackground(new BackgroundCallable(component, 3))
                        .onSuccess(new ActionHandler(afVpnService, 9));
                break;

            }
            default: {
                AFVpnService afVpnService = service;
                ServiceObserver observer = afVpnService.sessionController.observer;
                // registers the observer only once, even when several threads get here
                if (observer != null && !observer.registered.get()) {
                    // The second check inside the lock is needed because another thread may finish
                    // registration between the first read and taking the lock; without it the
                    // observer could be added to its registry twice.
                    synchronized (observer.registered) {
                        if (!observer.registered.get()) {
                            observer.registered.set(true);
                            observer.registry.add(observer);
                            observer.source.listener = observer;
                        }
                    }
                }
                break;
            }
        }
    }
}
