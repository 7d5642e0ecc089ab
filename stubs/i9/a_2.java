// Stand-in for an internal type of the IP-address library as bundled (renamed) in the VPN SDK: an IPv4 address.
package i9;

public class a_2 {
    public final r_2 section;

    public a_2(r_2 section) {
        this.section = section;
    }

    public r_2 p() {
        return section;
    }

    public Object i0() {
        return null;
    }
}
