// Stand-in for the VPN SDK's TLS compatibility helper (its logger).
package tls;

import logging.Logger;

public final class TlsCompat {
    public static final Logger LOGGER = new Logger("TlsCompat");
}
