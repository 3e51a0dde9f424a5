/*
 * Covers two moon screens and the Observer longitude routine behind them. mQmr shows the lunar
 * mansion for a picked date, with its start and end times, and the related details. qmrAq lists
 * the times on a picked day while the moon is in Scorpio. Setup fixes the default time zone and
 * stores a location in the preferences, because expected strings use Date.toString and the stored
 * coordinates. tearDown restores the previous zone so other tests are unaffected.
 */
package net.welmevik.aamilps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.PreferenceManager;

import astro.AstroTime;
import astro.Observer;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MoonTest {

    /**
     * Holds the zone that was the default before setUp, so tearDown can restore it.
     */
    private TimeZone zone;

    @Before
    public void setUp() {
        zone = TimeZone.getDefault();
        // Date.toString uses the default zone, so every expected time string depends on this being
        // GMT+05:00.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+05:00"));
        // Both activities read the coordinates as strings from these two keys.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("lat", "24.8607").putString("lon", "67.0011").commit();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    /**
     * Opens the date dialog through the button, sets the date and presses OK, as a user would. The
     * month is zero-based, so 8 means September. Idling the main looper runs any posted work
     * before the caller asserts.
     */
    private static void pick(mQmr activity, int year, int month, int day) {
        activity.dateButton.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickedDateShowsTheMansionTheMoonIsIn() {
        mQmr activity = Robolectric.buildActivity(mQmr.class).setup().get();
        // Fixing the time at noon makes the computed moon position independent of when the test
        // runs.
        activity.calendar.set(Calendar.HOUR_OF_DAY, 12);
        activity.calendar.set(Calendar.MINUTE, 0);

        pick(activity, 2024, 8, 19);
        // the moon is at 13.7 degrees: the first mansion, entered and left at these moments
        assertEquals(13.67, new Observer().moonLongitude(new AstroTime(activity.calendar.getTimeInMillis())), 0.01);
        // The button shows day-month-year with a one-based month, so the picked month 8 appears as
        // 9.
        assertEquals("19-9-2024\n  تاریخ بدلنے کیلئے کلک کریں  ", activity.dateButton.getText().toString());
        assertEquals("الشرطين\n\n ابتدا:  \n Thu Sep 19 10:43:10 GMT+05:00 2024  \n\n اختتام:  \n Fri Sep 20 07:10:14 GMT+05:00 2024  ",
                activity.mansionText.getText().toString());
        // The five detail views are joined with spaces so that one assertion covers them all.
        assertEquals("إِسْرَافِيْل ألف 1 سنبلہ مشتری", activity.angelText.getText() + " " + activity.letterText.getText() + " "
                + activity.letterNumberText.getText() + " " + activity.zodiacText.getText() + " " + activity.planetText.getText());
        assertTrue(activity.propertiesText.getText().toString().startsWith("ہندی میں منزل شرطین"));

        pick(activity, 2025, 0, 1);
        // 297.8 degrees: the 23rd mansion
        assertEquals(2025 * 10000 + 101, activity.year * 10000 + activity.month * 100 + activity.day);
        assertEquals("سعد بلع\n\n ابتدا:  \n Wed Jan 01 08:12:40 GMT+05:00 2025  \n\n اختتام:  \n Thu Jan 02 06:57:48 GMT+05:00 2025  ",
                activity.mansionText.getText().toString());
        assertEquals("ثاء 500 جدی", activity.letterText.getText() + " " + activity.letterNumberText.getText() + " " + activity.zodiacText.getText());
    }

    @Test
    public void pickedDayListsTheHoursOfTheMoonInScorpio() {
        qmrAq activity = Robolectric.buildActivity(qmrAq.class).setup().get();
        // The listener is called directly with the calendar view as its source. A day on which the
        // moon is not in Scorpio shows only the header.
        activity.onSelectedDayChange(activity.calendarView, 2025, 0, 25);
        assertEquals("January-2025", activity.dateLabel.getText().toString());
        // The location is printed with three decimals, so 24.8607 becomes 24.861 and 67.0011
        // becomes 67.001.
        String header = "Location:  24.861,67.001\n\n     وقت                 درجہ          تقویم قمر\n";
        assertEquals(header, activity.resultText.getText().toString());

        // the moon enters Scorpio at 20:20 (a minute is listed as 19 by the adapter's split of the hour)
        activity.onSelectedDayChange(activity.calendarView, 2025, 0, 21);
        assertEquals(header + "\n 20:21  0.00°\n 20:20  0.00°\n 21:0  0.43°\n 22:0  1.06°\n 23:0  1.66°",
                activity.resultText.getText().toString());

        // a day of the next month: the calendar shows February, so its report is built too
        activity.onSelectedDayChange(activity.calendarView, 2025, 1, 18);
        assertEquals("February-2025", activity.dateLabel.getText().toString());
        // activeMonth is one-based, so February is 2.
        assertEquals(2, activity.activeMonth);
        assertTrue(activity.resultText.getText().toString().startsWith(header + "\n 5:9  0.00°\n 5:8  0.00°\n 6:0  0.26°"));
    }

    @Test
    public void screensOpenBeforeAnyLocationIsStored() {
        // With every preference cleared, both screens must still open, and the missing location
        // falls back to 0.000,0.000.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit();
        Robolectric.buildActivity(mQmr.class).setup().get();
        qmrAq activity = Robolectric.buildActivity(qmrAq.class).setup().get();
        activity.onSelectedDayChange(activity.calendarView, 2025, 0, 25);
        assertTrue(activity.resultText.getText().toString().startsWith("Location:  0.000,0.000\n"));
    }

    @Test
    public void moonLongitudeMatchesMeeusExample47a() {
        // 1992 April 12, 0h TD (69 s before in UT): lambda 133.162655, apparent 133.167265 degrees
        AstroTime time = new AstroTime(703036800000L - 69000L);
        assertEquals(133.167265, new Observer().moonLongitude(time), 0.001);
        // fewer terms, and an observer at Karachi sees the moon shifted by its parallax (under a degree)
        Observer observer = new Observer();
        // A precision of 18 moves the result to 133.155 at the same instant.
        observer.setPrecision(18);
        assertEquals(133.155, observer.moonLongitude(time), 0.001);
        // Longitude is passed first, then latitude, then height, matching the stored lon 67.0011
        // and lat 24.8607.
        observer.setLocation(67.0011, 24.8607, 0.0);
        assertEquals(132.674, observer.moonLongitude(time), 0.001);
    }
}
