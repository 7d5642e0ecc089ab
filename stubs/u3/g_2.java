// Stand-in for the VPN SDK's "wrong state" error (a start asked for while one runs).
package u3;

public class g_2 extends errors.VpnException {
    public g_2(String message) {
        super(message);
    }
}
