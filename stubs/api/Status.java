// Stand-in for the VPN partner API's connection status model.
package api;

public class Status {
    public final boolean connected;

    public Status(boolean connected) {
        this.connected = connected;
    }
}
