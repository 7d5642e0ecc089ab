/*
 * Parallel static tables in which names[i] labels sides[i]. The final entry, 360, maps back to N
 * and so closes the circle.
 */
package helpers;

import android.content.Context;

/** Sides of the world in degrees and their names, for labelling a compass heading. */
public class SotwFormatter {
    public static int[] sides = {0, 45, 90, 135, 180, 225, 270, 315, 360};
    public static String[] names = {"N", "NE", "E", "SE", "S", "SW", "W", "NW", "N"};
    public final Context context;

    public SotwFormatter(Context context) {
        this.context = context;
    }
}
