/*
 * The last download step. It copies the OkHttp response body into a new temp file in the default
 * temp folder and returns that File. A faulted previous task rethrows its error here instead.
 */
package app.vpn.client;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import bolts.Continuation;
import bolts.Task;
import okhttp3.Response;
import vpn.tasks.FileDownloader;

/**
 * Saves a downloaded HTTP answer into a temporary file and hands the file on; a failed download
 * passes its error on.
 */
public final class SaveDownloadContinuation implements Continuation {
    public final FileDownloader downloader;
    public final int kind;

    public SaveDownloadContinuation(FileDownloader downloader, int kind) {
        this.downloader = downloader;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) throws Exception {
        if (task.isFaulted()) throw task.getError();
        Response response = (Response) task.getResult();
        // createTempFile gives each call a unique name, for example download123.tmp. Nothing here
        // deletes the file, so whoever receives it owns the cleanup.
        File file = File.createTempFile("download", ".tmp");
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KiB chunks until read signals the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } finally {
            // Try-with-resources closes both streams first. This finally then closes the response,
            // even when the copy throws.
            response.close();
        }
        // The length is read after the streams are closed, so it counts every byte that was
        // written.
        FileDownloader.logger.debug(null, "Saved %d bytes", file.length());
        return file;
    }
}
