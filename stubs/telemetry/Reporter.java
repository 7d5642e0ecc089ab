// Stand-in for the VPN SDK's telemetry reporter of one client: keeps the events reported.
package telemetry;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Reporter {
    public final String carrierId;
    public final List<String> events = new CopyOnWriteArrayList<>();

    public Reporter(String carrierId) {
        this.carrierId = carrierId;
    }

    public void report(String event) {
        events.add(event);
    }
}
