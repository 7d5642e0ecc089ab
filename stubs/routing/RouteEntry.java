// Stand-in for the VPN SDK's coded routing entry.
package routing;

public class RouteEntry {
    public final int code;

    public RouteEntry(int code) {
        this.code = code;
    }
}
