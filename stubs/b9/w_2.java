// Stand-in for an internal type of the IP-address library as bundled (renamed) in the VPN SDK.
package b9;

public class w_2 {
    public interface e {
        Object e(Object value, int index);
    }
}
