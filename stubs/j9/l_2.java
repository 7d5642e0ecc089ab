// Stand-in for an internal type of the IP-address library as bundled (renamed) in the VPN SDK: an IPv6 section.
package j9;

public class l_2 {
    public static b_2.a_2[] H;
    public final m_2[] segments;

    public l_2(m_2[] segments) {
        this.segments = segments;
    }

    public b9.i_2[] z0() {
        return segments;
    }
}
