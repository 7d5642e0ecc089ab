// Stand-in for an internal type of the IP-address library as bundled (renamed) in the VPN SDK: an IPv6 address.
package j9;

public class a_2 {
    public final l_2 section;

    public a_2(l_2 section) {
        this.section = section;
    }

    public l_2 p() {
        return section;
    }
}
