// Stand-in for the VPN service's session observer and the registry/source it attaches to.
package observers;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class ServiceObserver {
    public final AtomicBoolean registered = new AtomicBoolean();
    public final Registry registry = new Registry();
    public final Source source = new Source();

    public static class Registry {
        public final List<ServiceObserver> observers = new CopyOnWriteArrayList<>();

        public void add(ServiceObserver observer) {
            observers.add(observer);
        }
    }

    public static class Source {
        public Object listener;
    }
}
