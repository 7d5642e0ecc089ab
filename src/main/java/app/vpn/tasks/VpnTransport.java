/*
 * Abstract base for transports. Subclasses implement connect, disconnect, getName and getState,
 * and report events through the notify methods, which call every registered listener in list
 * order. Optional hooks are no-ops by default, while pause, subscribe, getSessionStatus,
 * getTransportStatus and sendCommand throw UnsupportedOperationException unless a subclass
 * overrides them.
 */
package app.vpn.tasks;

import android.os.Bundle;
import android.os.Parcelable;

import com.anchorfree.sdk.exceptions.InvalidTransportException;

import errors.ConnectionException;
import errors.VpnException;
import app.vpn.credentials.ConnectParams;
import app.vpn.transports.NonReconnectableTransport;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class VpnTransport {
    /**
     * Copy-on-write list: a notify loop iterates a snapshot, so adding or removing a listener
     * during a callback never throws, and a listener removed mid-loop still gets that pass's call.
     * Adding the same listener twice makes it fire twice.
     */
    public List<TransportListener> listeners = new CopyOnWriteArrayList<>();

    public abstract void connect(ConnectParams serverConfig, ServiceCreator creator) throws InvalidTransportException, ConnectionException;

    public abstract void disconnect();

    public abstract String getName();

    public abstract TransportState getState();

    public void onProperty(String key, String value) {
    }

    public void onRestoreState(Bundle bundle) {
    }

    public void onStart() {
    }

    public void pause() {
        throw new UnsupportedOperationException();
    }

    public void subscribe(ConnectParams serverConfig) {
        throw new UnsupportedOperationException();
    }

    public void addListener(TransportListener listener) {
        this.listeners.add(listener);
    }

    /**
     * Unlike the other notify methods, this one is not final, so subclasses may override it.
     */
    public void notifyCompleted() {
        for (TransportListener listener : this.listeners) {
            listener.onCompleted();
        }
    }

    public final void notifyError(VpnException error) {
        for (TransportListener listener : this.listeners) {
            listener.onError(error);
        }
    }

    public final void notifyExtras(Parcelable parcelable) {
        for (TransportListener listener : this.listeners) {
            listener.onExtras(parcelable);
        }
    }

    public final void notifyTraffic(long sent, long received) {
        for (TransportListener listener : this.listeners) {
            listener.onTraffic(sent, received);
        }
    }

    public void removeListener(TransportListener listener) {
        // Removes only the first occurrence of a listener that was added more than once.
        this.listeners.remove(listener);
    }

    public List<Route> getRoutes() {
        return Collections.emptyList();
    }

    public int getSessionStatus() {
        throw new UnsupportedOperationException();
    }

    public int getTransportStatus(String key) {
        throw new UnsupportedOperationException();
    }

    public boolean isReconnectable() {
        // Returns false only for NonReconnectableTransport instances, subclasses of it included.
        return !(this instanceof NonReconnectableTransport);
    }

    public void sendCommand(int commandId, Bundle extras) {
        throw new UnsupportedOperationException();
    }
}
