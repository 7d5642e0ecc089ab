/*
 * Stateless continuations shared as six singletons, each picking a fixed behaviour by kind. They
 * either check the prior task, replace its result with Boolean.TRUE, notify config listeners, or
 * turn its result into another object. Any throwable raised inside then, checked ones included, is
 * rethrown unwrapped through sneakyThrow.
 */
package vpn.tasks;

import com.anchorfree.sdk.HydraCredentialsSource;
import com.anchorfree.sdk.RemoteConfigLoader;

import models.Response;
import bolts.Task;
import logging.Logger;

import java.util.ArrayList;
import java.util.Objects;

public final class StaticTask implements bolts.Continuation {
    public static final StaticTask checkTask = new StaticTask(0);
    public static final StaticTask hydraTask = new StaticTask(1);
    public static final StaticTask trueTask = new StaticTask(2);
    public static final StaticTask configTask = new StaticTask(3);
    public static final StaticTask clientTask = new StaticTask(4);
    public static final StaticTask resultTask = new StaticTask(5);
    public final int kind;

    public StaticTask(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Object then(Task task) {
        try {
            switch (this.kind) {
                case 0:
                    Logger logger = com.anchorfree.sdk.e.j;
                    if (task.isFaulted()) {
                        // A faulted prior task rethrows its own error, so the chain stays faulted
                        // with that error; otherwise control falls through to return Boolean.TRUE.
                        throw task.getError();
                    }
                    break;

                case 1:
                    return HydraCredentialsSource.g(task);

                case 2:
                    // Ignores the prior task's state entirely, even when faulted or cancelled, and
                    // yields Boolean.TRUE.
                    break;

                case 3:
                    Logger loaderLogger = RemoteConfigLoader.g;
                    // Calls each listener in the shared list while holding the RemoteConfigLoader
                    // class lock, then passes the prior Response through unchanged.
                    synchronized (RemoteConfigLoader.class) {
                        for (RemoteConfigLoader.a_2 listener : (ArrayList<RemoteConfigLoader.a_2>) (ArrayList) RemoteConfigLoader.h) {
                            listener.a();
                        }
                    }
                    return (Response) task.getResult();

                case 4:
                    Logger clientLogger = com.anchorfree.sdk.l0_2.i;
                    com.anchorfree.sdk.c0_2.a_2 builder = (com.anchorfree.sdk.c0_2.a_2) task.getResult();
                    // A null builder result throws here rather than building a c0_2.
                    Objects.requireNonNull(builder);
                    return new com.anchorfree.sdk.c0_2(builder);
                default:
                    Object result = task.getResult();
                    // The prior task must yield the service object; o() is called on it and its
                    // value returned.
                    Objects.requireNonNull(result, "task must have not null result");
                    return ((com.anchorfree.vpnsdk.vpnservice.f_2) result).o();
            }
            return Boolean.TRUE;
        } catch (Throwable error) {
            // Never actually returns: sneakyThrow throws, and the throw statement only satisfies
            // the compiler's flow check.
            throw sneakyThrow(error);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
