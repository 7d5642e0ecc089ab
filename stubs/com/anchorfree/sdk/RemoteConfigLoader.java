// Stand-in for the VPN SDK's remote config loader: its source and executor.
package com.anchorfree.sdk;

import java.util.concurrent.Executor;

import bolts.Task;

public class RemoteConfigLoader {
    public static final logging.Logger g = new logging.Logger("RemoteConfigLoader");
    public static final java.util.List<a_2> h = new java.util.ArrayList<>();

    public interface a_2 {
        void a();
    }

    public b_2 b = new b_2();
    public Executor f = Task.BACKGROUND_EXECUTOR;
    public long lastLoadMaxAge = -1;
    public String c;
    public RemoteConfigRepository d;

    /** The "files" part of a carrier's remote config: file key to current version. */
    public static class FilesObject {
        public final java.util.Map<String, String> values;

        public FilesObject(java.util.Map<String, String> values) {
            this.values = values;
        }

        public String getValueForKey(String key) {
            return values.get(key);
        }
    }

    public void a(long maxAge) {
        lastLoadMaxAge = maxAge;
    }
}
