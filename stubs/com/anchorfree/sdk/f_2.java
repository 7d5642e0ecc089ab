// Stand-in for the VPN SDK's VPN control (start/stop); the tunnel is a plain stand-in that moves through the states.
package com.anchorfree.sdk;

import com.google.gson.JsonObject;

import app.vpn.tasks.VpnState;
import callbacks.CompletionCallback;
import errors.VpnException;

public class f_2 {
    public static final logging.Logger h = new logging.Logger("VpnControl");
    private final e backend;
    private volatile SessionConfig session;
    public final z_2 b = new z_2();
    public final b_2 c = new b_2();
    public final java.util.concurrent.Executor e = f0_2.MAIN::post;

    public com.anchorfree.partner.api.ClientInfo a;
    public final StartBundle d = new StartBundle();
    public final j0_2 f = l0_2.c().h;

    f_2(e backend) {
        this.backend = backend;
        this.a = backend.a;
    }

    public void a(SessionConfig config, CompletionCallback callback) {
        f0_2.MAIN.post(() -> {
            if (f0_2.state() != VpnState.IDLE) {
                callback.onError(new VpnException("wrong state to start: " + f0_2.state()));
                return;
            }
            boolean known;
            synchronized (f0_2.transportNames) {
                known = f0_2.transportNames.contains(config.getTransport());
            }
            if (!known) {
                callback.onError(new VpnException("invalid transport: " + config.getTransport()));
                return;
            }
            f0_2.setState(VpnState.CONNECTING_PERMISSIONS);
            f0_2.setState(VpnState.CONNECTING_CREDENTIALS);
            f0_2.IO.execute(() -> {
                try {
                    JsonObject credentials = backend.credentials(config.getCountry(), config.getTransport());
                    f0_2.log("credentials for " + credentials.get("country") + " " + credentials.get("servers"));
                    f0_2.MAIN.post(() -> {
                        session = config;
                        f0_2.setState(VpnState.CONNECTING_VPN);
                        f0_2.setState(VpnState.CONNECTED);
                        f0_2.reportTraffic(0, 0);
                        callback.onComplete();
                    });
                } catch (Exception error) {
                    VpnException vpnError = VpnException.cast(error);
                    f0_2.MAIN.post(() -> {
                        f0_2.setState(VpnState.IDLE);
                        f0_2.reportError(vpnError);
                        callback.onError(vpnError);
                    });
                }
            });
        });
    }

    /** Writes a start (session, credentials, client, SDK version) into the extras the VPN service reads. */
    public static class StartBundle {
        public android.os.Bundle e(SessionConfig config, x2.c_2 credentials, com.anchorfree.partner.api.ClientInfo clientInfo, String sdkVersion, boolean fast) {
            com.google.gson.Gson gson = z3.j_2.b();
            com.google.gson.JsonObject start = new com.google.gson.JsonObject();
            start.add("sessionConfig", gson.toJsonTree(config));
            start.add("clientInfo", gson.toJsonTree(clientInfo));
            android.os.Bundle bundle = new android.os.Bundle();
            bundle.putString("key:transport:factories", gson.toJson(start));
            bundle.putString("extra:client:info", gson.toJson(clientInfo));
            if (credentials != null) bundle.putString("params:credentials", gson.toJson(credentials));
            bundle.putString("extra:sdk:version", sdkVersion);
            bundle.putBoolean("extra:fast:start", fast);
            return bundle;
        }
    }

    public void b(String reason, CompletionCallback callback) {
        f0_2.MAIN.post(() -> {
            f0_2.log("stop " + reason + " " + session);
            if (f0_2.state() != VpnState.IDLE) {
                f0_2.setState(VpnState.DISCONNECTING);
                session = null;
                f0_2.setState(VpnState.IDLE);
            }
            callback.onComplete();
        });
    }
}
