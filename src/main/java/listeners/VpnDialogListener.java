/*
 * A callback interface with one method, which receives the picked country code as a String.
 */
package listeners;

/**
 * Told which VPN server country was picked in the country list dialog (ISO code, e.g. "US").
 */
public interface VpnDialogListener {
    void onCountrySelected(String countryCode);
}
