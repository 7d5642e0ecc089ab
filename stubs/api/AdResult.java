// Stand-in for the VPN partner API's result of an ad-based unlock.
package api;

public class AdResult {
    public final boolean granted;

    public AdResult(boolean granted) {
        this.granted = granted;
    }
}
