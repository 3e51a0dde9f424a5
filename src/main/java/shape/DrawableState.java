/*
 * A plain holder shared by a ShapedDrawable's setters and its draw; its fields start as null and
 * 0.
 */
package shape;

import android.content.res.ColorStateList;

/** What a ShapedDrawable draws: its shape and its stroke. */
public class DrawableState {

    public ShapeModel shapeModel;

    public float strokeWidth;

    public ColorStateList strokeColor;
}
