// Stand-in for the VPN SDK's network probe: runs its tests and summarizes their results.
package probe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import bolts.Task;

public class NetworkProbe {
    public final List<Callable<Object>> tests = new ArrayList<>();

    public Task<List<Object>> runTests() {
        return Task.callInBackground(() -> {
            List<Object> results = new ArrayList<>();
            for (Callable<Object> test : tests) results.add(test.call());
            return results;
        });
    }

    public static String summarize(List results) {
        int passed = 0;
        for (Object result : results) if (Boolean.TRUE.equals(result)) passed++;
        return passed + "/" + results.size();
    }

    public static String details(List results) {
        return String.valueOf(results);
    }
}
