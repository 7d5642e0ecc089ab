/*
 * Keeps one static map from cache key to composition task, shared by every caller in the process.
 */
package app.lottie;

import java.util.HashMap;
import java.util.Map;

/** The in-flight composition tasks by cache key; a task removes itself when it finishes. */
public class LottieCompositionFactory {
    public static final Map<String, LottieTask<LottieComposition>> taskCache = new HashMap<>();
}
