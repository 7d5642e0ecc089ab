/*
 * Transition between two crop rects. It rejects rects whose aspect ratios are not compatible,
 * keeps its inputs, and stores the end-minus-start change in width, height and center x/y.
 */
package animation;

import android.graphics.RectF;
import android.view.animation.Interpolator;

import com.flaviofaria.kenburnsview.IncompatibleRatioException;
import com.flaviofaria.kenburnsview.Transition;

import shape.Utils;

public class RectAnimationState extends Transition {
    public float centerYDelta;
    public float widthDelta;
    public final RectF scratchRect;
    public RectF endRect;
    public Interpolator interpolator;
    public float centerXDelta;
    public float heightDelta;
    public RectF startRect;
    public long startTime;

    public RectAnimationState(final RectF startRect, final RectF endRect, final long startTime, final Interpolator interpolator) {
        // The super call has to come first, so the base class has already received the rects when
        // the ratio check runs. An incompatible pair still ends in IncompatibleRatioException.
        super(startRect, endRect, startTime, interpolator);
        this.scratchRect = new RectF();
        if (!Utils.areCompatible(startRect, endRect)) {
            throw new IncompatibleRatioException();
        }
        this.startRect = startRect;
        this.endRect = endRect;
        this.startTime = startTime;
        this.interpolator = interpolator;
        // Example: start 400x300 centered at (200,150) and end 500x375 centered at (300,200) give
        // deltas of 100, 75, 100 and 50.
        this.widthDelta = endRect.width() - startRect.width();
        this.heightDelta = endRect.height() - startRect.height();
        this.centerXDelta = endRect.centerX() - startRect.centerX();
        this.centerYDelta = endRect.centerY() - startRect.centerY();
    }
}
