// Stand-in for a VPN SDK error kind that carries no connection details (see a4.h_2 reporting).
package u3;

public class m_2 extends errors.VpnException {
    public m_2(String message) {
        super(message);
    }
}
