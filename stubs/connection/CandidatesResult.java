// Stand-in for the VPN SDK's list of connection candidates (server addresses) to probe.
package connection;

import java.util.ArrayList;
import java.util.List;

public class CandidatesResult {
    public final List<String> candidates = new ArrayList<>();
}
