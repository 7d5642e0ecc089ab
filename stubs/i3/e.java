// Stand-in for the VPN SDK's remote-config registry: its storage (b) and network source (f).
package i3;

public class e {
    public final java.util.Map<String, models.Response> b;
    public final Object f;

    public e(java.util.Map<String, models.Response> b, Object f) {
        this.b = b;
        this.f = f;
    }
}
