package app.lottie;

import android.graphics.Rect;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LottieComposition {
    public final AnimationListeners listeners = new AnimationListeners();
    public final HashSet<String> warnings = new HashSet<>();

    public r.d_2<i2.e> layerMap;
    public r.h_2<f2.d_2> characters;
    public Map<String, f2.c_2> fonts;
    public Map<String, List<i2.e>> precomps;
    public Map<String, ImageAsset> images;
    public List<f2.h_2> markers;
    public float frameRate;
    public Rect bounds;
    public float startFrame;
    public float endFrame;
    public int depth = 0;
    public List<i2.e> layers;
    public boolean performanceTracking;

    /**
     * Case-insensitive linear search that returns null when no marker matches; markers must not be
     * null.
     */
    public f2.h_2 findMarker(String markerName){
        for(int i = 0, size = markers.size(); i < size; i++){
            f2.h_2 marker = markers.get(i);
            boolean matches = marker.a.equalsIgnoreCase(markerName);
            // A marker name may end with a stray carriage return.
            if (!matches && marker.a.endsWith("\r")) {
                String name = marker.a;
                matches = name.substring(0, name.length() - 1).equalsIgnoreCase(markerName);
            }
            if (matches){
                return marker;
            }
        }
        return null;
    }

    public i2.e getLayer(long id){
        return layerMap.g(id, null);
    }

    /**
     * The set drops repeated warnings, but every call still passes the warning to m2.c_2.a.
     */
    public void addWarning(String warning){
        m2.c_2.a(warning);
        warnings.add(warning);
    }

    /**
     * Truncated to whole milliseconds: 100 frames at 30 fps is 3333.33, returned as 3333. A
     * frameRate of 0 gives Long.MAX_VALUE for a positive duration and 0 for a zero one.
     */
    public float getDurationMs() {
        return (long) ((getDurationFrames()) / frameRate * 1000);
    }

    /**
     * A start of 10 and an end of 100 give 90 frames.
     */
    public float getDurationFrames() {
        return endFrame - startFrame;
    }

    @Override
    public String toString() {
        // Adds one tab-indented entry per top-level layer; layers must not be null.
        final StringBuilder sb = new StringBuilder("LottieComposition:\n");
        Iterator iterator = this.layers.iterator();

        while(iterator.hasNext()) {
            i2.e layer = (i2.e)iterator.next();
            sb.append(layer.a("\t"));
        }

        return sb.toString();
    }
}
