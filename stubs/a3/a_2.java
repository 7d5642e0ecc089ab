// Stand-in for the VPN SDK's performance reporter: its tracking callback logs each tracked report.
package a3;

import logging.Logger;

public class a_2 {
    public static final Logger LOG = new Logger("PerfReporter");
    public static final m3.i_2.a_2 o = bundle -> LOG.debug("tracked " + bundle.getString("internal_extra_action"));
}
