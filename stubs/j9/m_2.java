// Stand-in for an internal type of the IP-address library as bundled (renamed) in the VPN SDK: an IPv6 segment.
package j9;

public class m_2 extends b9.i_2 {
    public int A;

    public boolean b1(Integer prefix, boolean network) {
        return prefix != null && prefix < 16;
    }

    public Object h1() {
        return null;
    }

    public Object f1(Integer prefix, boolean network, Object creator) {
        return this;
    }
}
