/*
 * Holds the parsed data of one animation: layers by id and in order, precomps, images, fonts,
 * glyphs, markers, frame range, frame rate and bounds, along with a set of warnings and the
 * listener state. Its fields are public and assigned directly, and its methods only look up or
 * derive values from them.
 */
package app.lottie;

import android.graphics.Rect;

import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.model.Font;
import com.airbnb.lottie.model.FontCharacter;
import com.airbnb.lottie.model.Marker;
import com.airbnb.lottie.model.layer.Layer;
import com.airbnb.lottie.utils.Logger;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LottieComposition {
    public final AnimationListeners listeners = new AnimationListeners();
    public final HashSet<String> warnings = new HashSet<>();

    public LongSparseArray<Layer> layerMap;
    public SparseArrayCompat<FontCharacter> characters;
    public Map<String, Font> fonts;
    public Map<String, List<Layer>> precomps;
    public Map<String, LottieImageAsset> images;
    public List<Marker> markers;
    public float frameRate;
    public Rect bounds;
    public float startFrame;
    public float endFrame;
    public int depth = 0;
    public List<Layer> layers;
    public boolean performanceTracking;

    /**
     * Linear scan that returns the first marker whose matchesName accepts the given name, or null
     * if none does; markers must be set before this is called.
     */
    public Marker findMarker(String markerName){
        for(int i = 0, size = markers.size(); i < size; i++){
            Marker marker = markers.get(i);
            boolean matches = marker.matchesName(markerName);
            // A marker name may end with a stray carriage return.
            if (matches){
                return marker;
            }
        }
        return null;
    }

    public Layer getLayer(long id){
        // The null default makes an unknown id return null instead of throwing.
        return layerMap.get(id, null);
    }

    /**
     * The set drops repeated warnings, but every call still passes the warning to Logger.warning.
     */
    public void addWarning(String warning){
        Logger.warning(warning);
        warnings.add(warning);
    }

    public float getDurationMs() {
        // Frames divided by the rate give seconds, and multiplying by 1000 gives milliseconds; the
        // long cast truncates before the value widens back to float, so 45 frames at 30 fps gives
        // 1500, while 46 frames gives 1533.33, cut to 1533. A zero frame rate gives infinity,
        // which the cast turns into Long.MAX_VALUE.
        return (long) ((getDurationFrames()) / frameRate * 1000);
    }

    public float getDurationFrames() {
        // The range is not clamped, so 0 to 60 gives 60, and an endFrame below startFrame gives a
        // negative duration.
        return endFrame - startFrame;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("LottieComposition:\n");
        // Each top-level layer is printed with a tab prefix, so layers must be set before this is
        // called.
        Iterator iterator = this.layers.iterator();

        while(iterator.hasNext()) {
            Layer layer = (Layer)iterator.next();
            sb.append(layer.toString("\t"));
        }

        return sb.toString();
    }
}
