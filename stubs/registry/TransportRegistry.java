// Stand-in for the VPN SDK's transport registry: the transports made so far, by name, backend and carrier.
package registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import loader.TransportLoader;
import logging.Logger;
import transport.Transport;

public class TransportRegistry {
    public static final Logger LOG = new Logger("TransportRegistry");
    public final Map<String, Transport> cache = new ConcurrentHashMap<>();
    public final com.anchorfree.sdk.j0_2 sdk;
    public final com.anchorfree.sdk.z_2 storage;
    public final TransportLoader loader;

    public TransportRegistry(com.anchorfree.sdk.j0_2 sdk, com.anchorfree.sdk.z_2 storage, TransportLoader loader) {
        this.sdk = sdk;
        this.storage = storage;
        this.loader = loader;
    }
}
