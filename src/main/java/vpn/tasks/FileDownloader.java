/*
 * Builds one OkHttp client that follows redirects, with ten-second connect and read timeouts, next
 * to a logger tagged FileDownloader.
 */
package vpn.tasks;

import okhttp3.OkHttpClient;
import logging.Logger;

import java.util.concurrent.TimeUnit;

public class FileDownloader {
    public final OkHttpClient client;

    public FileDownloader() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.followRedirects(true);
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(10L, unit);
        builder.readTimeout(10L, unit);
        this.client = builder.build();
    }

    public static final Logger logger = new Logger("FileDownloader");
}
