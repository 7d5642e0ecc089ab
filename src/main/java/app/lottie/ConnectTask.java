/*
 * Two-argument Callable that picks its work by kind: 0 parses a composition from a JSON stream
 * under a cache key, 1 passes a VpnState to each listener in a dispatcher, and any other kind
 * moves a VPN service to CONNECTING_VPN, then attaches its transport listener and message
 * subscriber.
 */
package app.lottie;

import app.vpn.messages.MessageHub;
import app.vpn.messages.MessageListener;
import app.vpn.tasks.VpnState;
import com.airbnb.lottie.LottieCompositionFactory;

import java.io.InputStream;
import java.util.concurrent.Callable;

public final class ConnectTask implements Callable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ConnectTask(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return LottieCompositionFactory.fromJsonInputStreamSync((InputStream) this.target, (String) this.argument);
            case 1:
                g3.d_2 dispatcher = (g3.d_2) this.target;
                VpnState state = (VpnState) this.argument;
                // Listeners run one after another, in the iteration order of dispatcher.m, on
                // whatever thread runs call().
                for (s3.g_2 listener : dispatcher.m) {
                    listener.b(state);
                }
                return null;
            default:
                com.anchorfree.vpnsdk.vpnservice.h_2 service = (com.anchorfree.vpnsdk.vpnservice.h_2) this.target;
                i4.d_2 config = (i4.d_2) this.argument;
                // The state moves to CONNECTING_VPN before the transport subscription and the
                // message listener registration.
                service.g(VpnState.CONNECTING_VPN, false);
                // The config's r value is copied onto service.n before any listener is attached.
                service.n.d = config.r;
                service.m.a(null, "subscribeToTransport");
                service.C.addListener(service.w);
                {
                    MessageHub hub = service.K;
                    MessageListener subscriber = service.x;
                    // The subscriber is added straight into the hub's listeners collection,
                    // without going through a MessageHub method.
                    hub.listeners.add(subscriber);
                }
                // Both VPN branches return null because they run only for their side effects.
                return null;
        }
    }
}
