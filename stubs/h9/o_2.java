// Stand-in for an internal type of the IP-address library as bundled (renamed) in the VPN SDK.
package h9;

public class o_2 {
    public static d_2 M;

    public static class d_2 {
    }
}
