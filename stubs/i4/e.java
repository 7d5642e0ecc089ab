// Stand-in for the VPN SDK's connection test report delivered through its callback.
package i4;

public class e {
    public final String error;

    public e(String error) {
        this.error = error;
    }
}
