// Stand-in for the VPN SDK's stored launch config: its extras bundle (q) and its name (p).
package i4;

import android.os.Bundle;

public class d_2 {
    public final Bundle q;
    public final String p;

    public d_2(Bundle q, String p) {
        this.q = q;
        this.p = p;
    }
    /** The VPN start params stored on the controller when the transport connects. */
    public Object r;
}
