/*
 * Builds pan-and-zoom transitions for an image view. Each call returns a RectAnimationState that
 * moves from a start crop to a new random crop of the drawable, and both crops have the viewport's
 * aspect ratio. randomCropWithin sizes and places each crop. generateNextTransition chains calls
 * by reusing the previous end rect as the next start while the inputs still match. Between calls
 * the object keeps the last transition and a copy of the drawable bounds.
 */
package animation;

import android.graphics.RectF;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import com.flaviofaria.kenburnsview.Transition;
import com.flaviofaria.kenburnsview.TransitionGenerator;

import shape.Utils;

import java.util.Random;

public class RandomRectSampler implements TransitionGenerator {
    /**
     * Easing given to each new transition. It starts as accelerate-decelerate, and because the
     * field is public it can be replaced between calls.
     */
    public Interpolator interpolator;
    public long duration;
    /**
     * Seeded with the current time, so each run produces a different sequence of crops.
     */
    public final Random random;
    public RectAnimationState transition;
    public RectF currentRect;

    public RandomRectSampler() {
        this.interpolator = new AccelerateDecelerateInterpolator();
        this.random = new Random(System.currentTimeMillis());
        this.duration = 10000L;
    }

    @Override
    public Transition generateNextTransition(final RectF drawableBounds, final RectF viewport) {
        // Goes on from the last end rect while the bounds and the viewport's aspect ratio stay.
        RectF startRect;
        if (this.transition != null && drawableBounds.equals(this.currentRect) && Utils.areCompatible(this.transition.endRect, viewport)) {
            startRect = this.transition.endRect;
        } else {
            startRect = this.randomCropWithin(drawableBounds, viewport);
        }
        this.transition = new RectAnimationState(startRect, this.randomCropWithin(drawableBounds, viewport), this.duration, this.interpolator);
        // This is a copy, so a caller that reuses and changes its own RectF cannot make the next
        // equals check pass by accident.
        this.currentRect = new RectF(drawableBounds);
        return this.transition;
    }

    public final RectF randomCropWithin(final RectF bounds, final RectF viewport) {
        // Largest rect with the viewport's aspect ratio that fits inside the bounds
        RectF maxCrop;
        // Compares width/height ratios. A drawable wider than the viewport is limited by its
        // height, otherwise by its width. Example: bounds 1000x500 (2.0) against viewport 400x400
        // (1.0) take this branch, with scale 500/400 = 1.25 and a max crop of 500x500.
        if (bounds.width() / bounds.height() > viewport.width() / viewport.height()) {
            final float scale = bounds.height() / viewport.height();
            maxCrop = new RectF(0.0f, 0.0f, viewport.width() * scale, bounds.height());
        } else {
            final float scale = bounds.width() / viewport.width();
            maxCrop = new RectF(0.0f, 0.0f, bounds.width(), scale * viewport.height());
        }
        // factor is Utils.truncate applied to a float in [0, 1), so offset falls in [0, 0.25).
        // Example: factor 0.4 gives offset 0.1, so the crop is 85% of the max, 425x425 for the
        // 500x500 above.
        final float factor = Utils.truncate(this.random.nextFloat(), 2);
        final float width = maxCrop.width();
        final float height = maxCrop.height();
        // Random size between 75% and 100% of the largest crop
        final float range = 1.0f - 0.75f;
        final float minScale = 0.75f;
        final float offset = factor * range;
        final float cropWidth = (minScale + offset) * width;
        final float cropHeight = (offset + minScale) * height;
        // Free room on each axis, cut down to int. For 1000x500 bounds and a 425x425 crop this is
        // 575 and 75.
        final int maxLeft = (int)(bounds.width() - cropWidth);
        final int maxTop = (int)(bounds.height() - cropHeight);
        int left;
        // nextInt needs a positive bound, so zero or negative room pins the crop to 0. Otherwise
        // left falls in [0, maxLeft).
        if (maxLeft > 0) {
            left = this.random.nextInt(maxLeft);
        } else {
            left = 0;
        }
        int top;
        if (maxTop > 0) {
            top = this.random.nextInt(maxTop);
        } else {
            top = 0;
        }
        return new RectF((float)left, (float)top, (float)left + cropWidth, (float)top + cropHeight);
    }

}
