// Stand-in for the VPN SDK's credentials storage of the partner-API client (d is the key last loaded).
package com.anchorfree.sdk;

import logging.Logger;

public class j_2 implements v2.a_2 {
    public static final Logger e = new Logger("CredentialsStorage");
    public volatile String d;
    public final r_2 a = new r_2();
    public final z3.j_2 b = new z3.j_2();

    /** The store key for name under this storage. */
    public String a(String name) {
        return name;
    }

    /** Drops the stored credentials. */
    public void d() {
        a.values.keySet().removeIf(key -> key.startsWith("com.anchorfree.hydrasdk.credentials."));
    }

    /** The carrier these credentials belong to. */
    public String carrierId;

    public j_2() {
    }

    public j_2(r_2 settings, String carrierId) {
        if (settings != null) a.values.putAll(settings.values);
        this.carrierId = carrierId;
    }
}
