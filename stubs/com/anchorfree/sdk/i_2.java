// Stand-in for the VPN SDK's network probe holder (its logger e).
package com.anchorfree.sdk;

import logging.Logger;

public class i_2 {
    public static final Logger e = new Logger("NetworkProbe");
}
