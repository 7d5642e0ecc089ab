/*
 * Gets the connect entry back together with the loaded value, which may be null.
 */
package vpn.tasks;

/**
 * Told what the tracking loader produced for a connect entry.
 */
public interface TrackingLoadCallback {
    void onLoaded(com.anchorfree.sdk.c0_2 entry, Object loaded);
}
