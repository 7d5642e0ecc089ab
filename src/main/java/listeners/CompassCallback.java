/*
 * A single-method callback; implementers are told through onGranted, which takes no arguments and
 * returns nothing.
 */
package listeners;

public interface CompassCallback {
    void onGranted();
}
