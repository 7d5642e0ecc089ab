package app.vpn.tasks;

import android.os.Parcelable;

import app.vpn.core.TransportError;

/**
 * VpnTransport's notify methods call these in listener registration order.
 */
public interface TransportListener {
    void onCompleted();

    void onError(TransportError error);

    void onExtras(Parcelable parcelable);

    void onTraffic(long sent, long received);
}
