/*
 * Continuation with two unrelated jobs, chosen by the constructor used; they share three untyped
 * slots that then casts back according to kind. Kind 0 takes a NetworkLayer from the task and
 * forwards a POST to it. Kind 1 picks a TransportConfig from the task's list: the first one when
 * no name is given, otherwise the one matching the name. It returns a TransportEntry pairing that
 * config with a Transport, cached per config name, base URL and carrier, and created by reflection
 * on first use.
 */
package vpn.tasks;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.anchorfree.partner.api.ClientInfo;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executors;

import bolts.Continuation;
import bolts.Task;
import common.DeviceIdProvider;
import models.Response;
import loader.TransportLoader;
import logging.Logger;
import callbacks.Callback;
import app.network.NetworkLayer;
import registry.TransportEntry;
import registry.TransportRegistry;
import transport.Transport;

public final class TransportCreator implements Continuation {
    public final int kind;
    public final String name;
    public final Object first;
    /**
     * What first, second and third hold depends on kind; the casts in then must match the
     * constructor that set them.
     */
    public final Object second;
    public final Object third;

    public TransportCreator(String name, String body, Map<String, String> headers, Callback<Response> callback) {
        this.kind = 0;
        this.name = name;
        this.first = body;
        this.second = headers;
        this.third = callback;
    }

    public TransportCreator(TransportRegistry registry, String transportName, ClientInfo clientInfo, com.anchorfree.sdk.x_2 sdkListener) {
        this.kind = 1;
        this.first = registry;
        this.name = transportName;
        this.second = clientInfo;
        this.third = sdkListener;
    }

    @Override
    public final Object then(Task task) {
        switch (this.kind) {
            case 0: {
                // The local names differ from the constructor's, but the two strings reach
                // layer.requestPost in the order they arrived: name first, then the second string.
                String url = this.name;
                String body = (String) this.first;
                Map<String, String> headers = (Map<String, String>) this.second;
                Callback<Response> cb = (Callback<Response>) this.third;
                NetworkLayer layer = (NetworkLayer) task.getResult();
                // A faulted or cancelled upstream task leaves no result, so this throws and the
                // continued task faults without calling cb.
                Objects.requireNonNull(layer, (String) null);
                layer.requestPost(url, body, headers, cb);
                return null;
            }
            default: {
                TransportRegistry registry = (TransportRegistry) this.first;
                String transportName = this.name;
                ClientInfo clientInfo = (ClientInfo) this.second;
                com.anchorfree.sdk.x_2 sdkListener = (com.anchorfree.sdk.x_2) this.third;
                Logger logger = TransportRegistry.LOG;
                Objects.requireNonNull(registry);
                List<TransportConfig> list = (List<TransportConfig>) task.getResult();
                if (list != null) {
                    TransportConfig config = null;
                    // An empty or null name selects the first config; with an empty list config
                    // stays null and the method returns null.
                    if (TextUtils.isEmpty(transportName) && list.size() > 0) {
                        config = list.get(0);
                    } else {
                        // There is no break, so if several configs share the name the last one
                        // wins: for [a, b, a2] where a and a2 are both named "a", a2 is chosen.
                        for (TransportConfig candidate : list) {
                            if (candidate.getName().equals(transportName)) {
                                config = candidate;
                            }
                        }
                    }
                    TransportRegistry.LOG.debug(null, "Ensure transport: %s", config);
                    if (config != null) {
                        // For example, config "t1", base URL "base" and carrier "c1" give the key
                        // "t1:base:c1".
                        String cacheKey =
                                String.format("%s:%s:%s", config.getName(), clientInfo.getBaseUrl(), clientInfo.getCarrierId());
                        Transport transport = registry.cache.get(cacheKey);
                        if (transport == null) {
                            com.anchorfree.sdk.j0_2 sdk = registry.sdk;
                            SessionParams sessionParams =
                                    new SessionParams(sdk, "creds", registry.storage, true);
                            TransportLoader loader = registry.loader;

                            Objects.requireNonNull(loader);
                            Transport created = null;
                            try {
                                TransportLoader.LOG.debug(null, "Try to create transport for name %s", config);
                                // The class named in the config's credentials needs a public
                                // constructor taking exactly Context, Bundle, SessionCallbacks,
                                // x_2 and j0_2 in that order, or getConstructor throws.
                                Class<?> cls = Class.forName(config.getCredentials().getClassName());
                                Constructor<?> constructor = cls.getConstructor(Context.class, Bundle.class,
                                        SessionCallbacks.class, com.anchorfree.sdk.x_2.class, com.anchorfree.sdk.j0_2.class);
                                Bundle partnerStrings = new Bundle();
                                Context context = loader.context;
                                // Each newly created transport gets its own session API, running
                                // on a fresh single-thread executor.
                                SessionCallbacks sessionApi =
                                        SdkFactory.create(context, clientInfo, "3.5.0", DeviceIdProvider.get(context), sessionParams, Executors.newSingleThreadExecutor());
                                created = (Transport) constructor.newInstance(loader.context, partnerStrings, sessionApi, sdkListener, sdk);
                            } catch (Throwable t) {
                                TransportLoader.LOG.error(t, "");
                                // Fails this task, so no null transport is cached or returned.
                                throw new IllegalStateException("Transport not created", t);
                            }
                            // Only a transport that was created successfully reaches the cache, so
                            // later calls with the same key reuse it instead of reflecting again.
                            transport = created;
                            registry.cache.put(cacheKey, transport);
                        }
                        return new TransportEntry(config, transport);
                    }
                    return null;
                }
                return null;
            }
        }
    }
}
