// Stand-in for the VPN SDK's log delegate: writes at or above its level to android.util.Log.
package j7;

import android.util.Log;

public class j_2 {
    public void a(int level, String tag, String message) {
        Log.println(level, tag, message);
    }
}
