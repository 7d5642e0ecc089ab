/*
 * Builds and updates a MaterialButton's background from the style values kept in its fields:
 * shape, fill tint and mode, stroke, ripple color, insets and elevation. updateBackground creates
 * the whole drawable tree and stores its outer layer in layerDrawable. The getters walk back into
 * that tree to find the stroke, fill and mask layers. setShapeAppearance, updateColors and
 * setInsets either change those layers in place or rebuild the tree. Until updateBackground has
 * run once, the getters return null.
 */
package button;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import com.google.android.material.color.MaterialColors;

import com.google.android.material.button.MaterialButton;
import com.dranolin.currentmobiletrackerlocation.R;

import java.util.WeakHashMap;

import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.ripple.RippleDrawableCompat;

import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;
import com.google.android.material.shape.MaterialShapeDrawable;

import androidx.core.view.ViewCompat;

public class MaterialButtonHelper {
    public LayerDrawable layerDrawable;
    public ShapeAppearanceModel shapeAppearance;
    /**
     * True on API 22 and below. On those versions a shape change rebuilds the whole background
     * instead of editing the layers.
     */
    public final static boolean legacyApi;
    public int insetRight;
    public ColorStateList strokeColor;
    public int insetLeft;
    /**
     * Set to true in the static block, so updateBackground always takes the platform
     * RippleDrawable branch.
     */
    public final static boolean rippleSupported;
    public int insetTop;
    public int elevation;
    public PorterDuff.Mode tintMode;
    public Drawable maskDrawable;
    public ColorStateList backgroundTint;
    public int cornerRadius;
    public int strokeWidth;
    public boolean checked;
    /**
     * When set, the stroke layer is drawn in the theme's colorSurface. Otherwise its stroke color
     * is 0, which is fully transparent.
     */
    public boolean useSurfaceColor;
    public ColorStateList rippleColor;
    public final MaterialButton button;
    /**
     * When true, setInsets and the legacy path of setShapeAppearance do not rebuild the
     * background.
     */
    public boolean skipBackgroundUpdate;
    public boolean hasPendingUpdate;
    public int insetBottom;

    static {
        rippleSupported = true;
        legacyApi = (Build.VERSION.SDK_INT <= 22);
    }

    public MaterialButtonHelper(final MaterialButton button, final ShapeAppearanceModel shapeAppearance) {
        this.useSurfaceColor = false;
        this.skipBackgroundUpdate = false;
        this.hasPendingUpdate = false;
        this.button = button;
        this.shapeAppearance = shapeAppearance;
    }

    public Shapeable getOuterShape() {
        // In the ripple tree the outer drawable has two layers, content and mask, so index 1 is
        // returned. The compat tree has three layers (stroke, fill, mask), so index 2 is used. In
        // both cases the result is the mask drawable.
        Shapeable outerShape = null;
        if (this.layerDrawable != null && this.layerDrawable.getNumberOfLayers() > 1) {
            if (this.layerDrawable.getNumberOfLayers() > 2) {
                outerShape = (Shapeable)this.layerDrawable.getDrawable(2);
            }
            else {
                outerShape = (Shapeable)this.layerDrawable.getDrawable(1);
            }
        }
        return outerShape;
    }

    public MaterialShapeDrawable getFillDrawable() {
        return this.getLayerDrawable(false);
    }

    public void setShapeAppearance(final ShapeAppearanceModel shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
        // On old APIs the whole background is rebuilt. setBackground can apply the new drawable's
        // padding to the view, so the padding read beforehand is written back afterwards.
        if (MaterialButtonHelper.legacyApi && !this.skipBackgroundUpdate) {
            final MaterialButton button = this.button;
            final int paddingStart = ViewCompat.getPaddingStart(button);
            final int paddingTop = this.button.getPaddingTop();
            final int paddingEnd = ViewCompat.getPaddingEnd(this.button);
            final int paddingBottom = this.button.getPaddingBottom();
            this.updateBackground();
            ViewCompat.setPaddingRelative(this.button, paddingStart, paddingTop, paddingEnd, paddingBottom);
            return;
        }
        // Otherwise the fill, stroke and mask layers each receive the new model in place, and any
        // layer that is missing is skipped.
        if (this.getFillDrawable() != null) {
            final MaterialShapeDrawable fillDrawable = this.getFillDrawable();
            fillDrawable.setShapeAppearanceModel(shapeAppearance);
            fillDrawable.invalidateSelf();
        }
        if (this.getStrokeDrawable() != null) {
            final MaterialShapeDrawable strokeDrawable = this.getStrokeDrawable();
            strokeDrawable.setShapeAppearanceModel(shapeAppearance);
            strokeDrawable.invalidateSelf();
        }
        if (this.getOuterShape() != null) {
            this.getOuterShape().setShapeAppearanceModel(shapeAppearance);
        }
    }

    public final MaterialShapeDrawable getStrokeDrawable() {
        return this.getLayerDrawable(true);
    }

    public final void setInsets(final int insetTop, final int insetBottom) {
        final MaterialButton button = this.button;
        final int paddingStart = ViewCompat.getPaddingStart(button);
        final int paddingTop = this.button.getPaddingTop();
        final int paddingEnd = ViewCompat.getPaddingEnd(this.button);
        final int paddingBottom = this.button.getPaddingBottom();
        // The old insets are kept so the padding moves by the difference. Example: insetTop
        // changing from 4 to 10 with paddingTop 20 gives a new paddingTop of 26.
        final int oldInsetTop = this.insetTop;
        final int oldInsetBottom = this.insetBottom;
        this.insetBottom = insetBottom;
        this.insetTop = insetTop;
        // The insets are fixed into the InsetDrawable when it is created, so new values only show
        // after a rebuild.
        if (!this.skipBackgroundUpdate) {
            this.updateBackground();
        }
        // Shift the padding by the change of the insets
        ViewCompat.setPaddingRelative(this.button, paddingStart, paddingTop + insetTop - oldInsetTop, paddingEnd, paddingBottom + insetBottom - oldInsetBottom);
    }

    public final void updateBackground() {
        final MaterialButton button = this.button;
        final MaterialShapeDrawable fill = new MaterialShapeDrawable(this.shapeAppearance);
        fill.initializeElevationOverlay(this.button.getContext());
        // A tint mode is only set when one is given. Otherwise the drawable keeps its own.
        fill.setTintList(this.backgroundTint);
        if (this.tintMode != null) {
            fill.setTintMode(this.tintMode);
        }
        fill.setStroke(this.strokeWidth, this.strokeColor);
        final MaterialShapeDrawable stroke = new MaterialShapeDrawable(this.shapeAppearance);
        // The stroke layer's fill is tinted 0, which is fully transparent, so only its stroke
        // shows. That stroke is drawn in colorSurface or in color 0.
        stroke.setTint(0);
        final int useSurfaceColor = this.useSurfaceColor ? MaterialColors.getColor(button, R.attr.colorSurface) : 0;
        stroke.setStroke(this.strokeWidth, useSurfaceColor);
        final int insetLeft = this.insetLeft;
        final int insetRight = this.insetRight;
        final int insetTop = this.insetTop;
        final int insetBottom = this.insetBottom;
        final Drawable internalBackground;
        LayerDrawable layerDrawable;
        if (MaterialButtonHelper.rippleSupported) {
            // The mask keeps the ripple within the button's shape. The content is stroke under
            // fill, inset by the four insets.
            this.maskDrawable = new MaterialShapeDrawable(this.shapeAppearance);
            this.maskDrawable.setTint(-1);
            internalBackground = new RippleDrawable(RippleUtils.sanitizeRippleDrawableColor(this.rippleColor), new InsetDrawable(new LayerDrawable(new Drawable[] { stroke, fill }), insetLeft, insetTop, insetRight, insetBottom), this.maskDrawable);
            // RippleDrawable is a LayerDrawable, so the ripple itself becomes layerDrawable, and
            // the stroke/fill pair sits one InsetDrawable deeper.
            layerDrawable = (LayerDrawable)internalBackground;
        }
        else {
            // Compat tree: the mask is a third layer after stroke and fill, and the inset wraps
            // the whole stack.
            this.maskDrawable = new RippleDrawableCompat(this.shapeAppearance);
            this.maskDrawable.setTintList(RippleUtils.sanitizeRippleDrawableColor(this.rippleColor));
            layerDrawable = new LayerDrawable(new Drawable[] { stroke, fill, this.maskDrawable });
            internalBackground = new InsetDrawable(layerDrawable, insetLeft, insetTop, insetRight, insetBottom);
        }
        // layerDrawable must be set before the getFillDrawable call below, which reads it to reach
        // the new fill layer and apply the elevation.
        this.layerDrawable = layerDrawable;
        this.button.setBackground(internalBackground);
        final MaterialShapeDrawable fillDrawable = this.getFillDrawable();
        if (fillDrawable != null) {
            fillDrawable.setElevation(this.elevation);
        }
    }

    // Layer 0 holds the stroke drawable, layer 1 the fill drawable
    public final MaterialShapeDrawable getLayerDrawable(final boolean stroke) {
        if (this.layerDrawable == null || this.layerDrawable.getNumberOfLayers() <= 0) {
            return null;
        }
        LayerDrawable layerDrawable;
        if (MaterialButtonHelper.rippleSupported) {
            // Unwraps ripple layer 0, the InsetDrawable, to reach the stroke/fill LayerDrawable.
            // In the compat tree these layers sit directly in layerDrawable.
            layerDrawable = (LayerDrawable)((InsetDrawable)this.layerDrawable.getDrawable(0)).getDrawable();
        }
        else {
            layerDrawable = this.layerDrawable;
        }
        int index;
        if (stroke) {
            index = 0;
        }
        else {
            index = 1;
        }
        return (MaterialShapeDrawable)layerDrawable.getDrawable(index);
    }

    public final void updateColors() {
        final MaterialShapeDrawable fillDrawable = this.getFillDrawable();
        final MaterialShapeDrawable strokeDrawable = this.getStrokeDrawable();
        // Without a fill layer nothing changes, not even the stroke layer. The values match those
        // set in updateBackground, but nothing is rebuilt.
        if (fillDrawable != null) {
            fillDrawable.setStroke(this.strokeWidth, this.strokeColor);
            if (strokeDrawable != null) {
                int useSurfaceColor;
                if (this.useSurfaceColor) {
                    useSurfaceColor = MaterialColors.getColor(this.button, R.attr.colorSurface);
                }
                else {
                    useSurfaceColor = 0;
                }
                strokeDrawable.setStroke(this.strokeWidth, useSurfaceColor);
            }
        }
    }
}
