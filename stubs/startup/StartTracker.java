// Stand-in for the VPN SDK's tracker of the current start attempt.
package startup;

import bolts.CancellationTokenSource;
import reporting.ConnectionReporter;
import settings.ClientConfig;

public class StartTracker {
    public CancellationTokenSource cancellation = new CancellationTokenSource();
    public ConnectionReporter reporter = new ConnectionReporter();
    public final Config config = new Config();

    public static class Config {
        public ClientConfig clientConfig;
    }
}
