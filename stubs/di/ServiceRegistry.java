// Stand-in for the VPN SDK's service registry: one instance per service type, made on first resolve.
package di;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceRegistry {
    private static final ServiceRegistry INSTANCE = new ServiceRegistry();
    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    public static ServiceRegistry getInstance() {
        return INSTANCE;
    }

    public <T> void register(Class<T> type, T service) {
        services.put(type, service);
    }

    /** The registered service, or a new one of that type when it can be made with no arguments. */
    public <T> T resolve(Class<T> type, Object qualifier) {
        Object service = services.get(type);
        if (service == null) {
            try {
                service = type.getConstructor().newInstance();
                services.put(type, service);
            } catch (ReflectiveOperationException | RuntimeException error) {
                return null;
            }
        }
        return type.cast(service);
    }

    /** The registered service, or null. */
    public <T> T lookup(Class<T> type, Object qualifier) {
        return type.cast(services.get(type));
    }
}
