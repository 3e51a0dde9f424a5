/*
 * Checks under Robolectric that MaterialButtonHelper passes a shape model and stroke settings down
 * to the ShapedDrawable layers of its ripple. The ripple's content is an InsetDrawable around a
 * two-layer LayerDrawable, with surface first and main second, and its mask is a third drawable.
 * main's stroke colour follows strokeColor, while surface's colour depends on useSurfaceColor.
 */
package app.button;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.ContextThemeWrapper;

import com.google.android.material.button.MaterialButton;

import net.welmevik.aamilps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shape.ShapeModel;
import shape.ShapedDrawable;

@RunWith(RobolectricTestRunner.class)
public class MaterialButtonHelperTest {

    @Test
    public void shapeAndTintReachTheRippleLayers() {
        ShapedDrawable surface = new ShapedDrawable();
        ShapedDrawable main = new ShapedDrawable();
        ShapedDrawable mask = new ShapedDrawable();
        InsetDrawable inset = new InsetDrawable(new LayerDrawable(new Drawable[]{surface, main}), 4);
        MaterialButton button = new MaterialButton(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        MaterialButtonHelper helper = new MaterialButtonHelper(button, null);
        // The ripple is set on the field directly, so the helper works on exactly these three
        // drawables.
        helper.rippleDrawable = new RippleDrawable(ColorStateList.valueOf(Color.GRAY), inset, mask);

        ShapeModel model = new ShapeModel() { };
        helper.updateShapeAppearance(model);
        assertSame(model, surface.state.shapeModel);
        assertSame(model, main.state.shapeModel);
        assertSame(model, mask.state.shapeModel);

        helper.strokeWidth = 3;
        helper.strokeColor = ColorStateList.valueOf(Color.RED);
        helper.useSurfaceColor = true;
        helper.updateTint();
        assertEquals(3f, main.state.strokeWidth, 0f);
        assertEquals(Color.RED, main.strokePaint.getColor());
        assertEquals(3f, surface.state.strokeWidth, 0f);
        assertEquals(Color.WHITE, surface.strokePaint.getColor());

        // With useSurfaceColor off, only surface's colour is checked, and it must become
        // transparent.
        helper.useSurfaceColor = false;
        helper.updateTint();
        assertEquals(Color.TRANSPARENT, surface.strokePaint.getColor());
    }
}
