// Stand-in for the VPN SDK's connection monitor (its logger).
package monitor;

import logging.Logger;

public class ConnectionMonitor {
    public static final Logger LOG = new Logger("ConnectionMonitor");
}
