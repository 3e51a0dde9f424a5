/*
 * Draws an outline of its bounds with a single stroke paint. The width and the colour list live in
 * state, and the colour is resolved again on each drawable state change.
 */
package shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/** A shape drawn as its stroke, with the width and colour (for the current drawable state) from state. */
public class ShapedDrawable extends Drawable implements ShapeHolder {

    public final DrawableState state = new DrawableState();

    /**
     * Anti-aliased, and set to STROKE in the constructor, so only the outline is painted.
     */
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShapedDrawable() {
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void setShapeAppearanceModel(ShapeModel shapeModel) {
        state.shapeModel = shapeModel;
        invalidateSelf();
    }

    /** Takes the stroke colour the colour list gives for the new state; true when it changed. */
    @Override
    public boolean onStateChange(int[] stateSet) {
        // Without a colour list the stroke becomes 0, which is fully transparent. A state the list
        // does not match falls back to the list's default colour.
        int color = state.strokeColor == null ? 0 : state.strokeColor.getColorForState(stateSet, state.strokeColor.getDefaultColor());
        // Returning false when nothing changed spares a redraw.
        if (strokePaint.getColor() == color) {
            return false;
        }
        strokePaint.setColor(color);
        invalidateSelf();
        return true;
    }

    @Override
    public boolean isStateful() {
        return state.strokeColor != null && state.strokeColor.isStateful();
    }

    @Override
    public void draw(Canvas canvas) {
        if (state.strokeWidth <= 0) {
            return;
        }
        strokePaint.setStrokeWidth(state.strokeWidth);
        // A stroke is centred on its path, so insetting by half the width keeps it inside the
        // bounds. A width of 3 insets 1.5 on each side.
        float inset = state.strokeWidth / 2;
        RectF rect = new RectF(getBounds());
        rect.inset(inset, inset);
        canvas.drawRect(rect, strokePaint);
    }

    @Override
    public void setAlpha(int alpha) {
        strokePaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        strokePaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
