/*
 * Looks for vpn.log inside the given cache directory and returns null when that file does not
 * exist yet.
 */
package app.vpn.logging;

import java.io.File;

/** Holds where the SDK log file is kept. */
public class Logger {
    public static FileStore fileStore = new FileStore();

    public static class FileStore {
        public File getLogFile(File cacheDir) {
            File file = new File(cacheDir, "vpn.log");
            return file.exists() ? file : null;
        }
    }
}
