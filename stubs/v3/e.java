// Stand-in for the VPN SDK's connection-error reason.
package v3;

public class e {
    public final String reason;

    public e(String reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        return "Reason{" + reason + "}";
    }
}
