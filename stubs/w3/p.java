// Stand-in for the VPN SDK's socket-protection holder (its logger).
package w3;

import logging.Logger;

public class p {
    public static final Logger n = new Logger("SocketProtector");
    /** Resolves a host name to its addresses. */
    public java.util.List<java.net.InetAddress> a(String host) throws java.net.UnknownHostException {
        return java.util.Arrays.asList(java.net.InetAddress.getAllByName(host));
    }
}
