package app.lottie;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Per-composition holder; dirty starts false and both collections start empty.
 */
public class AnimationListeners {

    public interface AnimationUpdateListener {
        void onUpdate(float progress);
    }

    public boolean dirty = false;
    public final Set<AnimationUpdateListener> updateListeners = new r.c_2<>(0);
    public final Map<String, m2.e> imageAssets = new HashMap<>();

}
