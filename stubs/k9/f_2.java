// Stand-in for an internal type of the IP-address library as bundled (renamed) in the VPN SDK.
package k9;

public class f_2 {
    public static int z;
}
