// Stand-in for Lottie's network fetcher: parses a downloaded animation and keeps it in the disk cache.
package j2;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.network.FileExtension;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipInputStream;

public class NetworkFetcher {
    public final NetworkCache networkCache;
    public final DefaultNetworkFetcher fetcher;

    public NetworkFetcher(NetworkCache cache, DefaultNetworkFetcher fetcher) {
        this.networkCache = cache;
        this.fetcher = fetcher;
    }

    public LottieResult<LottieComposition> fromInputStream(String url, InputStream in, String contentType, String cacheKey) throws IOException {
        // A null content type gives JSON here even for a .lottie URL; Lottie still checks the URL
        // in that case.
        FileExtension format = contentType != null && (contentType.contains("application/zip") || url.split("\\?")[0].endsWith(".lottie")) ? FileExtension.ZIP : FileExtension.JSON;
        if (cacheKey == null) {
            return format == FileExtension.ZIP ? LottieCompositionFactory.fromZipStreamSync(new ZipInputStream(in), null)
                    : LottieCompositionFactory.fromJsonInputStreamSync(in, null);
        }
        // This saves under the final name; Lottie saves a temp file and renames it only once
        // parsing succeeds.
        File file = new File(networkCache.parentDir(), NetworkCache.filenameForUrl(url, format, false));
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        }
        InputStream cached = new FileInputStream(file);
        return format == FileExtension.ZIP ? LottieCompositionFactory.fromZipStreamSync(new ZipInputStream(cached), url)
                : LottieCompositionFactory.fromJsonInputStreamSync(cached, url);
    }
}
