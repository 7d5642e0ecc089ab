/*
 * An immutable holder; a null error is the success case, so check for null first.
 */
package vpn.tasks;

/**
 * Outcome of one connection test: null on success, else "code:NNN" or the exception name.
 */
public class ConnectionTestResult {
    public final String error;

    public ConnectionTestResult(String error) {
        this.error = error;
    }
}
