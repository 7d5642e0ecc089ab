// Stand-in for the VPN SDK's listener type (its logger g).
package com.anchorfree.sdk;

import logging.Logger;

public class x_2 {
    public static final Logger g = new Logger("SdkListener");
    /** Remote configs per carrier, their source, and the factory of per-carrier file updaters. */
    public final java.util.Map<String, models.Response> a = new java.util.concurrent.ConcurrentHashMap<>();
    public Object b;
    public a_2 c = new k_2();

    public interface a_2 {
    }
}
