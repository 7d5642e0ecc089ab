// Stand-in for the native Hydra library: records the start call, opens no tunnel.
package com.anchorfree.hdr;

public final class AFHydra {
    public static volatile boolean running;
    public static volatile String sessionId;
    public static volatile Object params;

    public static void NativeCLC() {
        running = false;
    }

    public static void NativeA(Object client, String session, boolean a, boolean b, boolean c, Object options, Object config) {
        sessionId = session;
        params = config;
        running = true;
    }
}
