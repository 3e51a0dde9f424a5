/*
 * Resolves a theme attribute and follows its references. A colour resource is loaded through
 * getColor; otherwise the raw data is returned, which stays 0 when the attribute is not found.
 */
package color;

import android.util.TypedValue;
import android.view.View;

/** Colours from the theme of a view's context. */
public final class ThemeColors {

    /** The colour the view's theme gives attr (a colour value or a colour resource). */
    public static int getColor(View view, int attr) {
        TypedValue value = new TypedValue();
        view.getContext().getTheme().resolveAttribute(attr, value, true);
        return value.resourceId != 0 ? view.getContext().getColor(value.resourceId) : value.data;
    }
}
