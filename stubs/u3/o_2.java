// Stand-in for a second VPN SDK error kind that carries no connection details (see a4.h_2 reporting).
package u3;

public class o_2 extends errors.VpnException {
    public o_2(String message) {
        super(message);
    }
}
