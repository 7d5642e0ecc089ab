// Stand-in for the VPN SDK's connection-error listener holder.
package h3;

public class d_2 {
    public static int j;
    public final Runnable action;

    public d_2(Runnable action) {
        this.action = action;
    }

    public void d() {
        action.run();
    }
}
