// Stand-in for the VPN SDK's notification helper of the VPN service (the service context).
package t3;

import android.content.Context;

public class d_2 {
    public final Context a;

    public d_2(Context context) {
        this.a = context;
    }
}
