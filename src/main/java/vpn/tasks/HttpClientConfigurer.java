/*
 * Sets up an OkHttp client builder for API calls. It applies shared defaults, fixed timeouts,
 * HTTP/1.1 only, connection retry, a pool that keeps nothing idle, and an optional proxy and
 * cookie jar from the network settings. On older Android it also forces a TLS 1.2 socket factory.
 * configure must run before the builder is built; each call evicts the pool and replaces the
 * cookie jar, and the optional delegate runs last so its settings override these.
 */
package vpn.tasks;

import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import http.ClientDefaults;
import kotlin.jvm.internal.Intrinsics;
import app.network.OkHttpNetworkLayer.ClientConfigurator;
import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.TlsVersion;
import okhttp3.internal.Util;
import settings.NetworkCookieJar;
import settings.NetworkProxy;
import settings.NetworkSettings;
import tls.Tls12SocketFactory;
import tls.TlsCompat;

public class HttpClientConfigurer extends TransportCredentials implements ClientConfigurator {
    public final NetworkSettings config;
    /**
     * May be null, in which case nothing is applied after the built-in steps.
     */
    public final ClientConfigurator delegate;
    public final Context context;
    public ConnectionPool connectionPool;
    public NetworkCookieJar cookieJar;

    public HttpClientConfigurer(Context context, NetworkSettings config, ClientConfigurator delegate, Intrinsics backoffConfig) {
        this.context = context;
        this.config = config;
        this.delegate = delegate;
        // Zero idle connections with a one-nanosecond keep-alive means sockets are closed rather
        // than reused between calls; this same pool object is given to every builder this instance
        // configures.
        this.connectionPool = new ConnectionPool(0, 1, TimeUnit.NANOSECONDS);
    }

    @Override
    public void configure(OkHttpClient.Builder builder) {
        // Defaults are applied first so the timeouts and settings below override any they set.
        ClientDefaults.apply(builder);
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(10, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        List<Protocol> protocols = Collections.singletonList(Protocol.HTTP_1_1);
        ArrayList protocolsCopy = new ArrayList(protocols);
        // These checks follow OkHttp's rules for a protocol list: it must include HTTP/1.1 or h2
        // prior knowledge, prior knowledge must stand alone, and HTTP/1.0 or null is rejected,
        // each with IllegalArgumentException.
        if (!(protocolsCopy.contains(Protocol.H2_PRIOR_KNOWLEDGE) || protocolsCopy.contains(Protocol.HTTP_1_1))) {
            throw new IllegalArgumentException("protocols must contain h2_prior_knowledge or http/1.1: " + protocolsCopy);
        } else if (protocolsCopy.contains(Protocol.H2_PRIOR_KNOWLEDGE) && protocolsCopy.size() > 1) {
            throw new IllegalArgumentException("protocols containing h2_prior_knowledge cannot use other protocols: " + protocolsCopy);
        } else if (!protocolsCopy.contains(Protocol.HTTP_1_0)) {
            if (!protocolsCopy.contains((Object)null)) {
                // SPDY/3 is dropped before the list is frozen into an unmodifiable copy.
                protocolsCopy.remove(Protocol.SPDY_3);
                builder.protocols(Collections.unmodifiableList(protocolsCopy));
                builder.retryOnConnectionFailure(true);

                // Evicting first closes any idle connections the shared pool still holds from a
                // builder configured earlier.
                connectionPool.evictAll();
                builder.connectionPool(connectionPool);
                // With no settings, the client keeps the builder's default proxy and cookie
                // handling.
                if (config != null) {
                    final NetworkProxy proxy = NetworkProxy.create(context, config);
                    if (proxy != null) {
                        builder.proxy(proxy);
                    }
                    // The jar is kept in a field, so each configure call replaces the jar from the
                    // previous call.
                    cookieJar = new NetworkCookieJar(config);
                    builder.cookieJar(cookieJar);
                }

                // Force TLS 1.2 on API levels below 22
                if (Build.VERSION.SDK_INT < 22) {
                    try {
                        SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
                        // Null arguments make the context use the platform's default key managers,
                        // trust managers and random source.
                        sslContext.init(null, null, null);
                        builder.sslSocketFactory(new Tls12SocketFactory(sslContext.getSocketFactory()));
                        ConnectionSpec.Builder specBuilder = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS);
                        specBuilder.tlsVersions(TlsVersion.TLS_1_2);
                        ConnectionSpec tls12Spec = specBuilder.build();
                        ArrayList specs = new ArrayList<>();
                        specs.add(tls12Spec);
                        specs.add(ConnectionSpec.COMPATIBLE_TLS);
                        specs.add(ConnectionSpec.CLEARTEXT);
                        // OkHttp tries connection specs in order: TLS 1.2 only first, then the
                        // wider compatible set, then plain HTTP.
                        builder.connectionSpecs(specs);
                    } catch (Exception e) {
                        // On failure the error is logged and configuration continues; any step
                        // that ran before the failing one stays applied.
                        TlsCompat.LOGGER.error(e, "Error while setting TLS 1.2");
                    }
                }

                if (this.delegate != null) {
                    this.delegate.configure(builder);
                }

            } else {
                throw new IllegalArgumentException("protocols must not contain null");
            }
        } else {
            throw new IllegalArgumentException("protocols must not contain http/1.0: " + protocolsCopy);
        }
    }
}
