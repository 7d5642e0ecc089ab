// Stand-in for the VPN SDK's coded route record.
package routes;

public class RouteRecord {
    public final int code;

    public RouteRecord(int code) {
        this.code = code;
    }
}
