// Stand-in for the VPN SDK's stored id holder (its id may be empty).
package com.anchorfree.sdk;

public class a_2 {
    public volatile String id = "";
    /** Partner-API token storage: its key-value store and the key suffix. */
    public final r_2 a = new r_2();
    public String b;

    public String a() {
        return id;
    }

    public a_2() {
    }

    public a_2(r_2 settings, String carrierId) {
        if (settings != null) a.values.putAll(settings.values);
        this.b = carrierId;
    }
}
