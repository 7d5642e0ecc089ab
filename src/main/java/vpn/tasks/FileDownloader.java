package vpn.tasks;

import http.HttpClient;
import logging.Logger;

import java.util.concurrent.TimeUnit;

public class FileDownloader {
    public final HttpClient client;

    public FileDownloader() {
        HttpClient.Builder builder = new HttpClient.Builder();
        // Redirects are followed. Connecting and reading each give up after 10 seconds.
        builder.followRedirects = true;
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(10L, unit);
        builder.readTimeout(10L, unit);
        this.client = new HttpClient(builder);
    }

    public static final Logger logger = new Logger("FileDownloader");
}
