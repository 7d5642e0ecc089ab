// Stand-in for an internal type of the IP-address library as bundled (renamed) in the VPN SDK.
package c9;

public class b_2 {
    public interface b_3 {
        b9.i_2 c(int value, int upper);
    }
}
