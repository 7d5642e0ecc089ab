// Stand-in for the VPN SDK's registry of credentials sources (its logger).
package registry;

import logging.Logger;

public class SourceRegistry {
    public static final Logger LOGGER = new Logger("SourceRegistry");
}
