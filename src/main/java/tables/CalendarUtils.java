/*
 * Reads one field of a Calendar as an int by formatting it with a numeric pattern.
 */
package tables;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class CalendarUtils {

    /** The calendar's moment written with the pattern and read as a number: "MM" gives 3 for March. */
    public static int formatToInt(Calendar calendar, SimpleDateFormat format) {
        // A pattern that gives text, such as "MMMM", makes parseInt throw NumberFormatException.
        return Integer.parseInt(format.format(calendar.getTime()));
    }
}
