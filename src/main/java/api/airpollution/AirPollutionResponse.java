/*
 * Top-level answer; getList returns null when the list key is missing.
 */
package api.airpollution;

import java.util.List;

public class AirPollutionResponse {
    private List<AirPollutionItem> list;

    public List<AirPollutionItem> getList() { return list; }
}
