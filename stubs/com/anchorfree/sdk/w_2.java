// Stand-in for the VPN SDK's updater of one remote file: the file, its downloader, its folder and executor.
package com.anchorfree.sdk;

import java.io.File;
import java.util.concurrent.Executor;

import logging.Logger;
import vpn.tasks.FileDownloader;

public class w_2 {
    public static final Logger d = new Logger("RemoteFileUpdater");
    public final y a;
    public final FileDownloader b;
    public final File folder;
    public final Executor c;
    public volatile Throwable lastError;

    public w_2(y a, FileDownloader b, File folder, Executor c) {
        this.a = a;
        this.b = b;
        this.folder = folder;
        this.c = c;
    }

    /** Records a failed update of the file. */
    public void a(Throwable error) {
        lastError = error;
        d.debug(error, "Update of %s for %s failed", a.c, a.b);
    }
}
