// Stand-in for the VPN SDK's start reporter (its logger c).
package com.anchorfree.sdk;

import logging.Logger;

public class q_2 {
    public static final Logger c = new Logger("StartReporter");

    /** Stored report times and the tracker reports go to. */
    public final r_2 a = new r_2();
    public final analytics.Tracker b = new analytics.Tracker();

    public String a(String tag, String key) {
        return "pref:report:" + tag + ":" + key;
    }

    /** The "start_vpn" report. */
    public static class a_2 {
        public final String error;
        public final com.anchorfree.partner.api.ClientInfo client;
        public final String appPolicy;
        public final String allowedApps;
        public final String country;
        public final Object extra1, extra2, extra3, extra4;

        public a_2(String error, com.anchorfree.partner.api.ClientInfo client, String appPolicy, String allowedApps, String country,
                   Object extra1, Object extra2, Object extra3, Object extra4) {
            this.error = error;
            this.client = client;
            this.appPolicy = appPolicy;
            this.allowedApps = allowedApps;
            this.country = country;
            this.extra1 = extra1;
            this.extra2 = extra2;
            this.extra3 = extra3;
            this.extra4 = extra4;
        }
    }

    /** The "VPN node ping" report. */
    public static class b_2 {
        public final String ip;
        public final String host;
        public final double ping;
        public final String tag;
        public final String credentials;
        public final com.anchorfree.partner.api.ClientInfo client;

        public b_2(String ip, String host, double ping, String tag, String credentials, com.anchorfree.partner.api.ClientInfo client) {
            this.ip = ip;
            this.host = host;
            this.ping = ping;
            this.tag = tag;
            this.credentials = credentials;
            this.client = client;
        }
    }
}
