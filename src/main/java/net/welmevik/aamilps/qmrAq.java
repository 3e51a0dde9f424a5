/*
 * Shows a calendar and, for the chosen day, a report of when the moon stands in Scorpio. onCreate
 * reads the stored "lang" preference to pick the title and prompt texts, then tells an SdkAdapter
 * of the starting month. Each calendar pick goes through onSelectedDayChange, which reports a
 * month change first and the day after it. eventAt turns the moon's longitude at a moment into the
 * text for one report line, and the public fields hold the state that the listener reads and
 * fills.
 */
package net.welmevik.aamilps;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CalendarView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.libversion.SdkAdapter;

import astro.AstroTime;
import astro.Observer;

import com.google.android.gms.internal.measurement.j3_2;

import datepicker.DateListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Moon in Scorpio: picking a day lists the times at which the moon is in Scorpio with its degree.
 * Fields are public because SdkAdapter, the calendar's DateListener, fills them and builds the report.
 */
public class qmrAq extends AppCompatActivity implements CalendarView.OnDateChangeListener
{
    
    public int day, month, year;
    /** The month (1 to 12) that the calendar shows. */
    public int activeMonth;
    public SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
    public SimpleDateFormat monthFormat = new SimpleDateFormat("MM");
    public SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
    public SimpleDateFormat monthLabelFormat = new SimpleDateFormat("MMMM");
    public TextView titleLabel, dateLabel, resultText;
    public CalendarView calendarView;
    public DateListener dateListener;
    public double latitude, longitude;
    public Observer observer = new Observer();
    public String report;
    public double hourOfDay;
    public AstroTime moment;
    public String language;
    
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        // go full screen
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Lays the content out under the status bar, which is made transparent and translucent so
        // the layout shows through it.
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        this.getWindow().setStatusBarColor(Color.TRANSPARENT);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        
        // The content is set only after requestFeature, because that call must come before any
        // content is added or Android throws.
        setContentView(R.layout.activity_qmraq);
        
        titleLabel = (TextView) findViewById(R.id.textViewQmrAqTitle);
        dateLabel = (TextView) findViewById(R.id.textViewQmrAqMonth);
        resultText = (TextView) findViewById(R.id.textViewQmrAqReport);
        calendarView = (CalendarView) findViewById(R.id.calendarViewQmrAq);
        
        // An unset preference reads as "", which falls to the last branch and its Urdu texts, just
        // as "1" does.
        SharedPreferences a = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        language = a.getString("lang", "");
        if(language.equals("2"))
        {
            titleLabel.setText("القمر في العقرب");
            resultText.setText("اختر يوما");
        }
        else if(language.equals("3"))
        {
            titleLabel.setText("قمر در عقرب");
            resultText.setText("یک روز را انتخاب کنید");
        }
        else
        {
            titleLabel.setText("قمر در عقرب");
            resultText.setText("کوئی دن منتخب کریں");
        }
        
        // CalendarView.getDate gives the selected day in milliseconds, which is today until the
        // user picks a day. activeMonth keeps that day's month as 1 to 12.
        Date today = new Date(calendarView.getDate());
        activeMonth = Integer.parseInt(monthFormat.format(today));
        // The listener is told of the starting month once here. Later month changes come from
        // onSelectedDayChange comparing the picked month with activeMonth.
        dateListener = new SdkAdapter(this, 0);
        dateListener.onDateChanged(today);
        // Registered last, after activeMonth and dateListener exist, because onSelectedDayChange
        // uses both.
        calendarView.setOnDateChangeListener(this);
        
        new j3_2(22, null).y(this, "qmrAq");
    }
    
    /**
     * The calendar's day pick. A day in a month other than the one shown before means the calendar
     * now shows that month: the listener hears of the month first, then of the day.
     */
    @Override
    public final void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth)
    {
        // CalendarView counts months from 0, as GregorianCalendar does, so month passes as it is,
        // and month + 1 is the 1 to 12 number kept in activeMonth. A pick in April gives 3 here
        // and 4 there.
        Date date = new GregorianCalendar(year, month, dayOfMonth).getTime();
        if (month + 1 != activeMonth) {
            activeMonth = month + 1;
            dateListener.onDateChanged(date);
        }
        // The day is always reported, including right after a month change.
        dateListener.onDateSelected(date);
    }
    
    /** "" when the moon is not in Scorpio (210 to 240 degrees), else its degree in Scorpio. */
    public String eventAt(Observer observer, AstroTime time)
    {
        // Scorpio covers 210 up to but not including 240, so a longitude of exactly 240 already
        // gives "".
        double longitude = observer.moonLongitude(time);
        if (longitude < 210.0 || longitude >= 240.0) {
            return "";
        }
        // Example: 225.5 is 15.5 into the sign and is written "15.50°". DecimalFormat uses the
        // device locale's decimal separator.
        return new DecimalFormat("0.00").format(longitude - 210.0) + "°";
    }
    
}
