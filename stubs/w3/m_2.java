// Stand-in for the VPN SDK's DNS resolver: its lookup and logger.
package w3;

import logging.Logger;

public class m_2 {
    public static final int j = 0;
    public final Logger b = new Logger("DnsResolver");
    public p g = new p();
    public final Pinger d = new Pinger();
    public volatile long h;

    /** Starts pings to an address; each start gets the next id. */
    public static class Pinger {
        public final java.util.List<String> addresses = new java.util.concurrent.CopyOnWriteArrayList<>();

        public synchronized long startPing(String address) {
            addresses.add(address);
            return addresses.size();
        }
    }
}
