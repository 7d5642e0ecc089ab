// Stand-in for the VPN SDK's event/statistics reporter: keeps the reported events.
package network;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Reporter {
    public final List<String> events = new CopyOnWriteArrayList<>();

    public void report(String event) {
        events.add(event);
    }
}
