// Stand-in for an internal type of the IP-address library as bundled (renamed) in the VPN SDK: a segment creator.
package k9;

public class b_2 {
    public interface a_2 {
        b9.i_2 k(int value, int upper, Integer prefix);
    }
}
