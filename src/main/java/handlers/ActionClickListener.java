/*
 * For code 12, opens a date picker on mQmr's current date. Once a date is set, it writes that date
 * back into mQmr, shows it on the date button, and fills the mansion views from a geocentric moon
 * position and assets/manazil.txt. The target is cast to mQmr on every call.
 */
package handlers;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import astro.Observer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.welmevik.aamilps.mQmr;

/** Code 12: mQmr's date button opens a date picker, and the picked date shows its lunar mansion. */
public class ActionClickListener implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

    public final int code;
    public final Object target;

    public ActionClickListener(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 12:
                mQmr activity = (mQmr) target;
                // DatePickerDialog expects a 0-based month, so mQmr's 1-based month is lowered by
                // one.
                new DatePickerDialog(activity, this, activity.year, activity.month - 1, activity.day).show();
                break;
        }
    }

    /** month is 0-based here, as DatePicker gives it; mQmr keeps it 1-based. */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        mQmr activity = (mQmr) target;
        activity.year = year;
        activity.month = month + 1;
        activity.day = dayOfMonth;
        // Languages 2 and 3 get their own hint; any other value falls back to the third text.
        String hint = activity.language.equals("2") ? "  انقر لتغيير التاريخ  "
                : activity.language.equals("3") ? "  برای تغییر تاریخ کلیک کنید  " : "  تاریخ بدلنے کیلئے کلک کریں  ";
        activity.dateButton.setText(activity.day + "-" + activity.month + "-" + activity.year + "\n" + hint);

        // The picked day at the time of day the screen was opened.
        activity.calendar.set(year, month, dayOfMonth);
        long moment = activity.calendar.getTimeInMillis();
        // setLocation is never called, so the mansion is reckoned from the earth's centre using
        // every lunar term.
        Observer observer = new Observer();
        String[] mansion = mansion(activity, observer.mansionAt(moment));
        // Searches an hour at a time, backward for the entry and forward for the exit, then
        // narrows to the millisecond. new Date prints in the default time zone.
        activity.mansionText.setText(mansion[0] + "\n\n ابتدا:  \n " + new Date(observer.mansionEdge(moment, -3600000L))
                + "  \n\n اختتام:  \n " + new Date(observer.mansionEdge(moment, 3600000L)) + "  ");
        activity.angelText.setText(mansion[1]);
        activity.letterText.setText(mansion[2]);
        activity.letterNumberText.setText(mansion[3]);
        activity.zodiacText.setText(mansion[4]);
        activity.planetText.setText(mansion[5]);
        activity.propertiesText.setText(mansion[6]);
    }

    /**
     * Entry index of assets/manazil.txt: entries are separated by a blank line; the first line holds
     * name;angel;letter;letter number;sign;planet and the lines after it the properties.
     */
    public static String[] mansion(Context context, int index) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("manazil.txt"), StandardCharsets.UTF_8))) {
            List<String> properties = new ArrayList<>();
            String[] head = null;
            int entry = 0;
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                // Every empty line advances the entry count, so two blank lines in a row skip an
                // entry number.
                if (line.isEmpty()) {
                    entry++;
                } else if (entry == index && head == null) {
                    head = line.split(";");
                } else if (entry == index) {
                    properties.add(line);
                }
            }
            // The file needs an entry for every mansion 0..27 whose first line has at least six
            // fields; otherwise head is null or too short and this throws.
            return new String[] {head[0], head[1], head[2], head[3], head[4], head[5], String.join("\n", properties)};
        } catch (IOException e) {
            // A read failure becomes an unchecked exception, so onDateSet need not catch it.
            throw new IllegalStateException(e);
        }
    }
}
