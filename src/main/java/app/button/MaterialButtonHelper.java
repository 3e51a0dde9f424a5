/*
 * Adjusts the shapes and strokes inside a button's RippleDrawable background. Ripple layer 0 must
 * be an InsetDrawable around a LayerDrawable with the surface shape at index 0 and the background
 * shape at index 1. The foreground shape sits at ripple layer 1 or 2. Both getters walk this
 * structure on every call, so rippleDrawable must be set before updates reach any layer. The
 * update methods copy the helper's fields onto whichever shapes exist.
 */
package app.button;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import color.ThemeColors;

import com.google.android.material.button.MaterialButton;

import shape.DrawableState;
import shape.ShapeHolder;
import shape.ShapeModel;
import shape.ShapedDrawable;

import net.welmevik.aamilps.R;

public final class MaterialButtonHelper {

    /**
     * Returns null when no ripple is set or it has no layers; otherwise the casts assume the
     * structure above and throw ClassCastException if it differs.
     */
    public final ShapedDrawable getBackgroundShape(boolean surfaceLayer) {
        RippleDrawable rippleDrawable = this.rippleDrawable;
        return (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 0) ? (ShapedDrawable)((LayerDrawable)((InsetDrawable)this.rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(!surfaceLayer ? 1 : 0) : null;
    }

    /**
     * With three or more ripple layers the shape comes from layer 2, with exactly two from layer
     * 1, and null is returned for fewer.
     */
    public final ShapeHolder getForegroundShape() {
        RippleDrawable rippleDrawable = this.rippleDrawable;
        return (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 1) ? (ShapeHolder)(this.rippleDrawable.getNumberOfLayers() > 2 ? this.rippleDrawable.getDrawable(2) : this.rippleDrawable.getDrawable(1)) : null;
    }

    public final MaterialButton button;

    public ShapeModel shapeAppearanceModel;

    public int insetBottom;

    public int insetTop;

    public int insetRight;

    public int insetLeft;

    public int cornerRadius;

    public int strokeWidth;

    public boolean useSurfaceColor = false;

    public ShapedDrawable shapeDrawable;

    public ColorStateList backgroundTint;

    public PorterDuff.Mode tintMode;

    public ColorStateList rippleColor;

    public ColorStateList strokeColor;

    public RippleDrawable rippleDrawable;

    public boolean pressed = false;

    public boolean checkable = false;

    public boolean toggled;

    public MaterialButtonHelper(MaterialButton materialButton, ShapeModel shapeModel) {
        this.button = materialButton;
        this.shapeAppearanceModel = shapeModel;
    }

    /**
     * The model is stored even when no ripple exists yet, and each getter runs twice, so every
     * layer is looked up afresh.
     */
    public final void updateShapeAppearance(ShapeModel shapeModel) {
        this.shapeAppearanceModel = shapeModel;
        if(getBackgroundShape(false) != null) {
            getBackgroundShape(false).setShapeAppearanceModel(shapeModel);
        }
        if(getBackgroundShape(true) != null) {
            getBackgroundShape(true).setShapeAppearanceModel(shapeModel);
        }
        if(getForegroundShape() != null) {
            getForegroundShape().setShapeAppearanceModel(shapeModel);
        }
    }

    public final void updateTint() {
        int i = 0;
        ShapedDrawable background = getBackgroundShape(false);
        ShapedDrawable surface = getBackgroundShape(true);
        if(background != null) {
            float f = this.strokeWidth;
            ColorStateList color = this.strokeColor;
            background.state.strokeWidth = f;
            background.invalidateSelf();
            DrawableState state = background.state;
            // onStateChange with the current state runs only when a different list object is
            // assigned.
            if(state.strokeColor != color) {
                state.strokeColor = color;
                background.onStateChange(background.getState());
            }
            // The surface stroke is updated only when the background shape exists too.
            if(surface != null) {
                float surfaceWidth = this.strokeWidth;
                // the surface layer strokes with the theme's surface color when enabled
                int surfaceColor = this.useSurfaceColor ? ThemeColors.getColor(this.button, R.attr.colorSurface) : i;
                surface.state.strokeWidth = surfaceWidth;
                surface.invalidateSelf();
                // With the flag off the color is 0, a fully transparent ARGB value, so the surface
                // gets an invisible stroke of the same width.
                ColorStateList surfaceList = ColorStateList.valueOf(surfaceColor);
                DrawableState surfaceState = surface.state;
                if(surfaceState.strokeColor != surfaceList) {
                    surfaceState.strokeColor = surfaceList;
                    surface.onStateChange(surface.getState());
                }
            }
        }
    }
}
