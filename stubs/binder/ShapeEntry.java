// Stand-in for the VPN SDK's coded table entry.
package binder;

public class ShapeEntry {
    public final int code;

    public ShapeEntry(int code) {
        this.code = code;
    }
}
