/*
 * Failure listener that removes its key from LottieCompositionFactory.taskCache and sets the
 * shared AtomicBoolean to true, so any code holding the same flag can see that the removal
 * happened.
 */
package app.lottie;

import com.airbnb.lottie.LottieListener;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CacheRemover implements LottieListener<Throwable> {
    public final String key;
    public final AtomicBoolean removed;

    public CacheRemover(String key, AtomicBoolean removed) {
        this.key = key;
        this.removed = removed;
    }

    @Override
    public final void onResult(Throwable result) {
        LottieCompositionFactory.taskCache.remove(key);
        removed.set(true);
    }
}
