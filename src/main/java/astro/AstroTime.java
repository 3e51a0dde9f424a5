/*
 * Turns a device-local date and fractional hour, or epoch milliseconds, into a Julian day, and
 * that Julian day into Julian centuries for Observer.
 */
package astro;

import java.util.Calendar;
import java.util.GregorianCalendar;

/** A moment: the civil date and hour on the device's clock (its default time zone), or an instant. */
public final class AstroTime {

    /** Julian day (UT) of the moment. */
    public final double jd;
    public final long millis;

    /** hour may carry a fraction: 13.5 is 13:30 on that day. */
    public AstroTime(int year, int month, int day, double hour) {
        // Calendar months are 0-based, hence month - 1; midnight is taken in the default time
        // zone.
        this(new GregorianCalendar(year, month - 1, day).getTimeInMillis() + Math.round(hour * 3600000.0));
    }

    public AstroTime(long millis) {
        this.millis = millis;
        // Epoch millisecond 0 is Julian day 2440587.5.
        this.jd = millis / 86400000.0 + 2440587.5;
    }

    /** Julian centuries of dynamical time since J2000, taking delta T as 69 s. */
    public double centuries() {
        return (jd + 69.0 / 86400.0 - 2451545.0) / 36525.0;
    }
}
