// Stand-in for the VPN SDK's connection reporter: records connection events in order.
package reporting;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import bolts.Task;

public class ConnectionReporter {
    public final State state = new State();
    public final Executor executor = Task.BACKGROUND_EXECUTOR;
    public final List<String> events = new CopyOnWriteArrayList<>();

    public Task<Object> report(Object current, Object extra) {
        events.add("state " + current + (extra == null ? "" : " " + extra));
        return Task.forResult(current);
    }

    public static class State {
        public volatile Object current;
    }
}
