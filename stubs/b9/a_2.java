// Stand-in for an internal type of the IP-address library as bundled (renamed) in the VPN SDK.
package b9;

public class a_2 {
    public interface a_3 {
        int f(int index);
    }
}
