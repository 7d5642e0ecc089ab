// Stand-in for the VPN SDK's handle on the VPN service that is bound later; keeps the last reply.
package remote;

import android.os.Bundle;

public class DeferredVpnService {
    public volatile Bundle lastReply;
}
