// Stand-in for the VPN service's error list of the current start (cleared at each start).
package com.anchorfree.vpnsdk.vpnservice;

import java.util.ArrayList;
import java.util.Collection;

import logging.Logger;

public class i_2 {
    public static final Logger f = new Logger("VpnErrors");
    public final Collection<errors.VpnException> b = new ArrayList<>();
}
