// Stand-in for the VPN SDK's analytics tracker: records events and tells the callback when tracked.
package analytics;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Tracker {
    public final List<Bundle> events = new CopyOnWriteArrayList<>();

    public void track(String event, Bundle params, String channel, m3.i_2.a_2 callback) {
        Bundle tracked = new Bundle(params);
        tracked.putString("event", event);
        tracked.putString("channel", channel);
        events.add(tracked);
        if (callback != null) callback.d(tracked);
    }

    public void a(String event, Bundle params, String channel, m3.i_2.a_2 callback) {
        track(event, params, channel, callback);
    }
}
