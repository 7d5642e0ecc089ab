/*
 * Callable that picks its work by kind. Kind 0 synchronously loads a Lottie composition from a raw
 * resource, using the context of the LottieAnimationView. Any other kind writes an integer level
 * into a preference editor.
 */
package app.lottie;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;

import java.util.concurrent.Callable;

public final class CallableTask implements Callable {
    public final int kind;
    public final Object target;
    public final int value;

    public CallableTask(Object target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object call() {
        // kind is fixed at construction, so target and value must have the types that the chosen
        // branch casts to; a mismatch throws ClassCastException only when call() runs.
        switch (this.kind) {
            case 0:
                LottieAnimationView lottieAnimationView = (LottieAnimationView) this.target;
                int rawRes = this.value;
                boolean cacheComposition = true;
                Context context = lottieAnimationView.getContext();
                // When cacheComposition is set, the load is keyed by rawResCacheKey; otherwise a
                // null key is passed.
                return cacheComposition ? LottieCompositionFactory.fromRawResSync(context, rawRes) : LottieCompositionFactory.fromRawResSync(context, rawRes, null);
            default:
                r3.b_2 logger = (r3.b_2) this.target;
                int level = this.value;
                com.anchorfree.sdk.s_2.b_2 editor = (com.anchorfree.sdk.s_2.b_2) logger.b.b();
                // The level is widened to long under unified:LOGGER:level; FetchTask kind 3 reads
                // this same key back and uses 7 when the key is absent.
                editor.b.put("unified:LOGGER:level", (long) level);
                editor.a();
                // This branch returns null because it runs only for its side effect on the editor.
                return null;
        }
    }
}
