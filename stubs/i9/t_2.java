// Stand-in for an internal type of the IP-address library as bundled (renamed) in the VPN SDK: an IPv4 segment.
package i9;

public class t_2 extends b9.i_2 {
    public int A;

    public boolean b1(Integer prefix, boolean network) {
        return prefix != null && prefix < 8;
    }

    public Object h1() {
        return null;
    }

    public Object f1(Integer prefix, boolean network, Object creator) {
        return this;
    }
}
