// Stand-in for the VPN SDK's telemetry reporter factory: one reporter per client carrier.
package telemetry;

import android.content.Context;

import com.anchorfree.partner.api.ClientInfo;

public class ReporterFactory {
    public Reporter create(Context context, ClientInfo clientInfo) {
        return new Reporter(clientInfo.getCarrierId());
    }
}
