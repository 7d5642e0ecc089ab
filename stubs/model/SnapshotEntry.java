// Stand-in for the VPN SDK's state snapshot entry.
package model;

public class SnapshotEntry {
    private final Object value;

    public SnapshotEntry(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
