/*
 * Success listener that mirrors CacheRemover: when a LottieComposition arrives, it removes the key
 * from LottieCompositionFactory.taskCache and sets the shared AtomicBoolean to true.
 */
package app.lottie;

import com.airbnb.lottie.LottieListener;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CompositionCacheRemover implements LottieListener<LottieComposition> {
    public final String key;
    public final AtomicBoolean removed;

    public CompositionCacheRemover(String key, AtomicBoolean removed) {
        this.key = key;
        this.removed = removed;
    }

    @Override
    public final void onResult(LottieComposition result) {
        // The composition passed in is ignored; only the stored key is used.
        LottieCompositionFactory.taskCache.remove(key);
        removed.set(true);
    }
}
