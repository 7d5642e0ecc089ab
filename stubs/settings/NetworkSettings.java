// Stand-in for the VPN SDK's network settings (w3.r_2): proxy, cookies and the sockets kept out of the tunnel.
package settings;

import java.net.Proxy;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class NetworkSettings {
    public final Proxy proxy;
    public final Set<Integer> protectedSockets = new CopyOnWriteArraySet<>();

    public NetworkSettings(Proxy proxy) {
        this.proxy = proxy;
    }

    public void a(int fd) {
        protectedSockets.add(fd);
    }
}
