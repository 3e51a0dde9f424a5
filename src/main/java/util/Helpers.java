/*
 * Static helpers used by the click listeners: reading an EditText as a number with 0 for bad
 * input, Long arithmetic, and string concatenation.
 */
package util;

import android.widget.EditText;

/**
 * Small helpers of the app: a field's text as a number, long arithmetic and string joins.
 */
public final class Helpers {

    /** The field's text as a long; an empty or non-numeric text counts as 0. */
    public static Long longOf(EditText field) {
        try {
            // trim lets surrounding spaces pass, and a sign as in "-5" parses. "", "5.0" and
            // values beyond the long range fall to the catch and give 0.
            return Long.parseLong(field.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** value times factor. */
    public static Long times(Long value, long factor) {
        return value * factor;
    }

    /** value divided by divisor, the whole part. */
    public static Long dividedBy(Long value, long divisor) {
        // Integer division truncates toward zero, so −7 / 3 gives −2.
        return value / divisor;
    }

    /** The field's text as an int; an empty or non-numeric text counts as 0. */
    public static int intOf(EditText field) {
        // intValue keeps the low 32 bits, so values beyond the int range wrap.
        return longOf(field).intValue();
    }

    /** first followed by second. */
    public static String joined(String first, String second) {
        return first + second;
    }

    /** builder with first and second appended, as a string. */
    public static String appendAll(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    /** A builder that starts with text. */
    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }

    /** from less amount. */
    public static Long subtractFrom(Long amount, Long from) {
        // The result reads against the argument order: subtractFrom(3, 10) gives 7.
        return from - amount;
    }
}
