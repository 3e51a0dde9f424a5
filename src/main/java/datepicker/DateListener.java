/*
 * Both callbacks receive a java.util.Date, one for a picked day and one for a month change.
 */
package datepicker;

import java.util.Date;

/** A calendar's callbacks: a day picked, and the shown month changed. */
public interface DateListener {
    void onDateSelected(Date date);

    void onDateChanged(Date date);
}
