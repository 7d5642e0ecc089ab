// Stand-in for the VPN SDK's diagnostics ping runner (its logger).
package diagnostics;

import logging.Logger;

public class PingRunner {
    public final Logger logger = new Logger("PingRunner");
}
