/*
 * Adds no behaviour to SotwFormatter; building one only stores the Context.
 */
package helpers;

import android.content.Context;

/** The compass screen's name for SotwFormatter. */
public class RotationHelper extends SotwFormatter {
    public RotationHelper(Context context) {
        super(context);
    }
}
