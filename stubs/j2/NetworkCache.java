// Stand-in for Lottie's network disk cache (its members are not public in lottie 3.7.0).
package j2;

import com.airbnb.lottie.network.FileExtension;

import java.io.File;

import app.lottie.ContextCacheProvider;

public class NetworkCache {
    public final ContextCacheProvider provider;

    public NetworkCache(ContextCacheProvider provider) {
        this.provider = provider;
    }

    /** The cache directory, created on first use. */
    public File parentDir() {
        File dir = provider.getCacheDir();
        // Unlike Lottie, this does not delete a plain file that sits at this path first.
        dir.mkdirs();
        return dir;
    }

    /** The cache file name for a URL: its characters made safe for a file name, plus the format's extension. */
    public static String filenameForUrl(String url, FileExtension format, boolean temp) {
        return "lottie_cache_" + url.replaceAll("\\W+", "") + (temp ? ".temp" + format.extension : format.extension);
    }
}
