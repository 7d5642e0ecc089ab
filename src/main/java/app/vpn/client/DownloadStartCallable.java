/*
 * The opening step of a download chain. It only writes a debug line to FileDownloader's shared
 * logger and yields null.
 */
package app.vpn.client;

import java.util.concurrent.Callable;

import vpn.tasks.FileDownloader;

/**
 * First step of a remote-file download: notes the start in the downloader's log.
 */
public final class DownloadStartCallable implements Callable {
    public final FileDownloader downloader;
    public final int kind;

    public DownloadStartCallable(FileDownloader downloader, int kind) {
        this.downloader = downloader;
        this.kind = kind;
    }

    @Override
    public Object call() {
        FileDownloader.logger.debug(null, "Download started");
        // Later steps must not rely on this result, which is always null.
        return null;
    }
}
