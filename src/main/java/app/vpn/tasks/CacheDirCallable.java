/*
 * Answers one of two lookups against the held service, picked by kind when call() runs.
 */
package app.vpn.tasks;

import com.anchorfree.vpnsdk.vpnservice.AFVpnService;
import com.anchorfree.vpnsdk.vpnservice.g_2;

import app.vpn.logging.Logger;

import java.io.File;
import java.util.concurrent.Callable;

public final class CacheDirCallable implements Callable {
    /**
     * Selects the branch in call(): 0 gives the log file path, and every other value falls through
     * to the default branch, which returns service.n.v.a.
     */
    public final int kind;
    public final g_2 service;

    public CacheDirCallable(g_2 service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                // Path of the log file kept in the cache dir, or "" if there is none
                AFVpnService vpnService = this.service.n;
                File cacheDir = vpnService.getCacheDir();
                File file = Logger.fileStore.getLogFile(cacheDir);
                return file != null ? file.getAbsolutePath() : "";
            default:
                return this.service.n.v.a;
        }
    }
}
