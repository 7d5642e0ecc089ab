/*
 * VpnTransport that forwards every call to one active transport chosen by name, creating
 * transports on demand from their configured factory class and caching them per name. connect
 * reads the transport id from the request extras, parses it into a TransportConfig and selects
 * that transport before connecting. onRestoreState instead loads the configured transport list and
 * picks the entry whose name matches the saved params. With no active transport, calls do nothing
 * or return empty defaults: an empty state, status 0, an empty name, false and an empty route
 * list.
 */
package app.vpn.tasks;

import android.os.Bundle;

import vpn.tasks.TransportFactories;
import vpn.tasks.TransportConfig;
import vpn.tasks.ConfiguredTransportsCall;

import com.anchorfree.sdk.SdkConfig;
import com.anchorfree.sdk.Settings;
import com.anchorfree.sdk.exceptions.InvalidTransportException;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.vpn.credentials.ConnectParams;
import errors.ConnectionException;
import logging.Logger;
import network.Reporter;
import bolts.Task;
import plugins.PluginLoader;
import plugins.TransportFactory;
import storage.SessionStore;

public class SwitchableTransport extends VpnTransport {

    public static final Logger LOG = new Logger("SwitchableTransport");

    /**
     * Not final; it supplies the parser for transport ids in connect and the reader for saved
     * state in onRestoreState.
     */
    public SdkConfig config;
    public final PluginLoader loader;
    public final SessionStore sessionStore;
    public final Reporter statsReporter;
    public final Reporter eventReporter;
    public final Settings settings;

    /**
     * Target of all forwarded calls; null until a transport is selected, and null again after a
     * selection whose creation failed.
     */
    public VpnTransport active = null;
    /**
     * Cache keyed by TransportConfig name; only transports that were created successfully are
     * stored, so a failed name is tried again on its next selection.
     */
    public Map<String, VpnTransport> transports = new HashMap<>();

    public SwitchableTransport(
            PluginLoader loader,
            SdkConfig config,
            Settings settings,
            SessionStore sessionStore,
            Reporter statsReporter,
            Reporter eventReporter) {
        this.loader = loader;
        this.config = config;
        this.sessionStore = sessionStore;
        this.settings = settings;
        this.statsReporter = statsReporter;
        this.eventReporter = eventReporter;
    }

    @Override
    public void onStart() {
        if (active != null) {
            active.onStart();
        }
    }

    @Override
    public void sendCommand(int commandId, Bundle extras) {
        if (active != null) {
            active.sendCommand(commandId, extras);
        }
    }

    @Override
    public TransportState getState() {
        if (active != null) {
            return active.getState();
        }
        return TransportState.empty();
    }

    @Override
    public int getSessionStatus() {
        if (active != null) {
            return active.getSessionStatus();
        }
        return 0;
    }

    @Override
    public int getTransportStatus(String key) {
        if (active != null) {
            return active.getTransportStatus(key);
        }
        return 0;
    }

    @Override
    public String getName() {
        if (active != null) {
            return active.getName();
        }
        return "";
    }

    @Override
    public boolean isReconnectable() {
        if (active != null) {
            return active.isReconnectable();
        }
        return false;
    }

    /**
     * With no active transport the listener is dropped, not queued, so a listener added before
     * selection is never attached to the transport selected later.
     */
    @Override
    public void addListener(TransportListener listener) {
        if (active != null) {
            active.addListener(listener);
        }
    }

    @Override
    public void removeListener(TransportListener listener) {
        if (active != null) {
            active.removeListener(listener);
        }
    }

    @Override
    public List<Route> getRoutes() {
        if (active != null) {
            return active.getRoutes();
        }
        return Collections.emptyList();
    }

    @Override
    public void onProperty(String key, String value) {
        if (active != null) {
            active.onProperty(key, value);
        }
    }

    @Override
    public void subscribe(ConnectParams request) {
        if (active != null) {
            active.subscribe(request);
        }
    }

    @Override
    public void pause() {
        if (active != null) {
            active.pause();
        }
    }

    @Override
    public void disconnect() {
        if (active != null) {
            active.disconnect();
        }
    }

    @Override
    public void connect(ConnectParams request, ServiceCreator callback)
            throws InvalidTransportException, ConnectionException {

        // This extras key must hold the transport id string that the config parser turns into a
        // TransportConfig.
        String currentTransportId = request.extras.getString("extra:transportid");

        TransportConfig selectedConfig = config.parser.parse(currentTransportId, TransportConfig.class);
        // Selecting may replace the active transport, so a connect with a different id moves all
        // later forwarded calls to the new one.
        selectTransport(selectedConfig);
        if (active != null) {
            active.connect(request, callback);
        } else {
            // Reached when selectTransport could not create the transport; it has already logged
            // the cause and left active null.
            throw new InvalidTransportException();
        }
    }

    @Override
    public void onRestoreState(Bundle savedState) {
        try {
            // Reads the saved transport params from the bundle; their transport name picks the
            // matching config below.
            TransportFactories factories = config.read(savedState);
            Settings settings = this.settings;
            Objects.requireNonNull(settings);
            // loads the configured transports and waits for the result
            Task task = Task.call(new ConfiguredTransportsCall(settings, 1), settings.executor);
            // Blocks the caller until the list is loaded, since the matching below needs it
            // synchronously.
            task.waitForCompletion();
            List<TransportConfig> transportConfigs = (List<TransportConfig>) task.getResult();
            // A load with no result, or a list with no matching name, leaves the current active
            // transport unchanged.
            if (transportConfigs != null) {
                for (TransportConfig config : transportConfigs) {
                    if (config.getName().equals(factories.getParams().getTransport())) {
                        selectTransport(config);
                        if (active != null) {
                            // Only the newly selected transport receives the saved state; a failed
                            // creation skips restoring.
                            active.onRestoreState(savedState);
                        }
                        break;
                    }
                }
            }
        } catch (Throwable t) {
            // Any failure, including an unreadable bundle, is logged and swallowed, so restoring
            // never throws to the caller.
            LOG.error(t, "");
        }
    }

    /**
     * Uses the cached transport for the config's name, or else loads the factory class by name,
     * builds it with its no-argument constructor and asks it for a transport. For example, the
     * first call for a name x creates and caches a transport; a second call for x reuses that same
     * instance.
     */
    public final void selectTransport(TransportConfig config) {

        // active is overwritten before creation, so a failed creation leaves it null rather than
        // keeping the previous transport.
        active = transports.get(config.getName());
        if (active == null) {
            PluginLoader loader = this.loader;
            String className = config.getTransport().getClassName();
            Objects.requireNonNull(loader);
            VpnTransport transport;
            try {
                // The class must implement TransportFactory and have a public no-argument
                // constructor; otherwise the exception is caught and logged below.
                transport = ((TransportFactory) Class.forName(className).getConstructor().newInstance())
                        .create(loader.context, sessionStore, statsReporter, eventReporter);
            } catch (Throwable e) {
                PluginLoader.LOGGER.error(e, "");
                transport = null;
            }
            active = transport;
            if (transport != null) {
                transports.put(config.getName(), active);
            }
        }
    }
}
