// Stand-in for the VPN SDK's pending action, run once when the SDK is ready.
package w2;

public class a_2 {
    public final Runnable action;

    public a_2(Runnable action) {
        this.action = action;
    }

    public void a() {
        action.run();
    }
}
