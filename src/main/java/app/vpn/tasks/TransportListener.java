/*
 * Callbacks a VpnTransport fires to each registered listener: completion, error, extras and
 * traffic counts.
 */
package app.vpn.tasks;

import android.os.Parcelable;

import errors.VpnException;

public interface TransportListener {
    void onCompleted();

    void onError(VpnException error);

    void onExtras(Parcelable parcelable);

    void onTraffic(long sent, long received);
}
