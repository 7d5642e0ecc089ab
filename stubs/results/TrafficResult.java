// Stand-in for the VPN SDK's remaining-traffic result (RemainingTraffic; also x2.e).
package results;

import com.google.gson.annotations.SerializedName;

public class TrafficResult {
    @SerializedName("is_unlimited")
    public final boolean unlimited;
    @SerializedName("traffic_limit")
    public final long trafficLimit;
    @SerializedName("traffic_used")
    public final long trafficUsed;

    public TrafficResult(boolean unlimited, long trafficLimit, long trafficUsed) {
        this.unlimited = unlimited;
        this.trafficLimit = trafficLimit;
        this.trafficUsed = trafficUsed;
    }
}
