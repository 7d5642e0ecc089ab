/*
 * Two static float helpers: truncate drops decimal places, and areCompatible uses it to compare
 * the aspect ratios of two rects.
 */
package shape;

import android.graphics.RectF;

// Rect helpers for animation/*; KenBurnsView's own MathUtils members are not public.
public final class Utils {
    private Utils() {
    }

    /** Cuts the value down to the given number of decimal places. */
    public static float truncate(final float value, final int places) {
        final float factor = (float) Math.pow(10, places);
        // Casts toward zero rather than rounding, e.g. truncate(1.2399f, 2) is 123/100 = 1.23.
        return (int) (value * factor) / factor;
    }

    /** True when both rects have the same aspect ratio, to two decimal places. */
    public static boolean areCompatible(final RectF first, final RectF second) {
        final float firstRatio = truncate(first.width() / first.height(), 3);
        final float secondRatio = truncate(second.width() / second.height(), 3);
        // Ratios are truncated to three places and may then differ by up to 0.01, e.g. 1.777 and
        // 1.769 pass.
        return Math.abs(firstRatio - secondRatio) <= 0.01f;
    }
}
