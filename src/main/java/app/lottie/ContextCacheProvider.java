/*
 * Builds the path of a fixed subfolder, lottie_network_cache, inside the wrapped Context's cache
 * directory; it does not create the folder.
 */
package app.lottie;

import android.content.Context;

import java.io.File;

/** Gives the directory where downloaded animations are cached. */
public class ContextCacheProvider {
    public final Context context;

    public ContextCacheProvider(Context context) {
        this.context = context;
    }

    public File getCacheDir() {
        return new File(context.getCacheDir(), "lottie_network_cache");
    }
}
