/*
 * Two-way callback for the app-open ad step; the caller goes on from whichever method is invoked.
 */
package ads;

/**
 * Told how an app-open ad step ended: onComplete after the ad was dismissed (or when none was
 * due), onFailure when no ad could be loaded or shown.
 */
public interface ConnectionListener {
    void onComplete();

    void onFailure();
}
