// Stand-in for the VPN SDK's probe call: pairs each candidate with its probe result.
package connection;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import vpn.tasks.ProbeResult;

public class ProbeCall implements Callable<Map<String, ProbeResult>> {
    private final CandidatesResult candidates;
    private final Exception error;
    private final List<ProbeResult> results;

    public ProbeCall(CandidateProbe probe, CandidatesResult candidates, Exception error, List<ProbeResult> results) {
        this.candidates = candidates;
        this.error = error;
        this.results = results;
    }

    @Override
    public Map<String, ProbeResult> call() throws Exception {
        if (error != null && results.isEmpty()) throw error;
        Map<String, ProbeResult> byCandidate = new LinkedHashMap<>();
        for (int i = 0; i < candidates.candidates.size(); i++) {
            byCandidate.put(candidates.candidates.get(i), i < results.size() ? results.get(i) : null);
        }
        return byCandidate;
    }
}
