// Stand-in for the VPN SDK's tracking delegate: receives tracked events.
package a4.p;

import android.os.Bundle;

public interface a_2 {
    void b(String event, Bundle params);
}
