// Stand-in for the VPN SDK's proxy lookup: the proxy given in the network settings.
package settings;

import android.content.Context;

import java.net.Proxy;

public class NetworkProxy extends Proxy {
    public NetworkProxy(Proxy proxy) {
        super(proxy.type(), proxy.address());
    }

    public static NetworkProxy create(Context context, NetworkSettings settings) {
        Proxy proxy = settings.proxy;
        return proxy == null || proxy.type() == Proxy.Type.DIRECT ? null : new NetworkProxy(proxy);
    }
}
