// Stand-in for the VPN SDK's broadcast event: an action with its extras.
package h4;

import android.os.Bundle;

public class e {
    public final String action;
    public final Bundle extras;

    public e(String action, Bundle extras) {
        this.action = action;
        this.extras = extras;
    }
}
