// Stand-in for the VPN SDK's remote file of a carrier (bpl, cnl): its stored version and local path.
package com.anchorfree.sdk;

import java.io.File;

public class y {
    public final r_2 a;
    public final String b;
    public final String c;
    public final Runnable d;

    public y(r_2 store, String carrier, String key, Runnable onUpdate) {
        this.a = store;
        this.b = carrier;
        this.c = key;
        this.d = onUpdate;
    }

    public y(r_2 store, String carrier, String key) {
        this(store, carrier, key, null);
    }

    /** Store key of the version held locally. */
    public String a() {
        return "remote_file:" + b + ":" + c;
    }

    /** Local path of the file, or null. */
    public String c() {
        return a.d(a() + ":path", null);
    }

    /** Takes a downloaded file as the current one and records its version. */
    public void e(File file, RemoteConfigLoader.FilesObject files) {
        s_2.b_2 editor = (s_2.b_2) a.b();
        editor.c(a() + ":path", file.getAbsolutePath());
        editor.c(a(), files.getValueForKey(c));
        editor.a();
        if (d != null) d.run();
    }
}
