/*
 * Immutable wrapper around one string value, which can be read only through value().
 */
package app.vpn.tasks;

/**
 * One entry of a connect attempt's list (an allowed app's package name).
 */
public class ListEntry {
    private final String value;

    public ListEntry(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
