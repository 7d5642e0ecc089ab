// Stand-in for the VPN SDK's per-carrier file updater factory: store, downloader, executor, bpl listener, file folder.
package com.anchorfree.sdk;

import java.io.File;
import java.util.concurrent.Executor;

import vpn.tasks.FileDownloader;

public class k_2 implements x_2.a_2 {
    public final r_2 a = new r_2();
    public final FileDownloader b = new FileDownloader();
    public final Executor c = bolts.Task.BACKGROUND_EXECUTOR;
    public Runnable d;
    public File e = new File(System.getProperty("java.io.tmpdir"), "vpn-files");
}
