// Stand-in for the VPN SDK's VPN start arguments.
package y3;

public class n_2 {
    public boolean q;
    public boolean r;
}
