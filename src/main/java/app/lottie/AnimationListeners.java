/*
 * Bundles mutable state that LottieComposition holds in one field: a dirty flag, a set of
 * callbacks that receive a float progress, and MeanCalculator entries keyed by string.
 */
package app.lottie;

import java.util.HashMap;
import androidx.collection.ArraySet;
import com.airbnb.lottie.utils.MeanCalculator;
import java.util.Map;
import java.util.Set;

public class AnimationListeners {

    public interface AnimationUpdateListener {
        void onUpdate(float progress);
    }

    public boolean dirty = false;
    public final Set<AnimationUpdateListener> updateListeners = new ArraySet<>(0);
    public final Map<String, MeanCalculator> layerRenderTimes = new HashMap<>();

}
