/*
 * Sets up a full-screen lunar-mansion page with a date button, a column of value views with
 * matching labels, and two radio buttons. The labels come in one of three languages from the
 * "lang" preference. The button shows today's date followed by a prompt to change it. The value
 * views start with fixed text for one mansion, including a long multi-line description.
 * Date-button clicks go to ActionClickListener with code 12, which receives this activity and so
 * works through its public fields, such as calendar, year, month, day and the value views.
 */
package net.welmevik.aamilps;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.internal.measurement.j3_2;

import handlers.ActionClickListener;

import tables.CalendarUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class mQmr extends AppCompatActivity
{
    
    public Button dateButton;
    /**
     * calendar and the three date numbers are public so the date-button listener can read or
     * replace them. They start at the current date in the device's default time zone, because
     * Calendar.getInstance uses that zone.
     */
    public Calendar calendar;
    public int year, month, day;
    public TextView mansionText, angelText, letterText, letterNumberText, zodiacText, planetText, propertiesText;
    public TextView titleLabel, descriptionLabel, angelLabel, letterLabel, letterNumberLabel, planetLabel, propertiesLabel;
    public String language;
    
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        // go full screen
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The requestFeature call above must run before setContentView or it has no effect. The
        // remaining flags let the layout draw under a transparent status bar.
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        this.getWindow().setStatusBarColor(Color.TRANSPARENT);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        
        setContentView(R.layout.activity_mqmr);
        
        dateButton = (Button) findViewById(R.id.button47);
        mansionText = (TextView) findViewById(R.id.textView247);
        angelText = (TextView) findViewById(R.id.textView249);
        letterText = (TextView) findViewById(R.id.textView251);
        letterNumberText = (TextView) findViewById(R.id.textView253);
        zodiacText = (TextView) findViewById(R.id.textView300);
        planetText = (TextView) findViewById(R.id.textView302);
        propertiesText = (TextView) findViewById(R.id.textView303);
        RadioButton rb1 = (RadioButton)findViewById(R.id.radioButton1);
        RadioButton rb2 = (RadioButton)findViewById(R.id.radioButton2);
        
        titleLabel = (TextView) findViewById(R.id.textView245);
        descriptionLabel = (TextView) findViewById(R.id.textView246);
        angelLabel = (TextView) findViewById(R.id.textView248);
        letterLabel = (TextView) findViewById(R.id.textView250);
        letterNumberLabel = (TextView) findViewById(R.id.textView252);
        planetLabel = (TextView) findViewById(R.id.textView301);
        propertiesLabel = (TextView) findViewById(R.id.textView305);
        
        SharedPreferences a = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        language = a.getString("lang", "");
        // Any value other than "2" or "3", including no stored value, gets the last label set. The
        // date button's text set here is replaced a few lines below by the date, so only the other
        // labels keep these strings.
        if(language.equals("2"))
        {
            dateButton.setText("یسخترج");
            titleLabel.setText("منازل قمر");
            descriptionLabel.setText("الوصف");
            angelLabel.setText("الموئکل الحاكم منزل");
            letterLabel.setText("اسم الحرف");
            letterNumberLabel.setText("أرقام الحروف");
            planetLabel.setText("الكوكب الحاكم");
            propertiesLabel.setText("ملكيات");
        }
        else if(language.equals("3"))
        {
            dateButton.setText("اسختراج کنید");
            titleLabel.setText("منازل قمر");
            descriptionLabel.setText("توضیحات");
            angelLabel.setText(" حاكم موئکل منزل");
            letterLabel.setText("نام حرف");
            letterNumberLabel.setText("اعداد حرف");
            planetLabel.setText("حاکم سیارہ منزل");
            propertiesLabel.setText("خواص");
        }
        else
        {
            dateButton.setText("اسختراج کریں");
            titleLabel.setText("منازل قمر");
            descriptionLabel.setText("تفصیل");
            angelLabel.setText(" حاكم موئکل منزل");
            letterLabel.setText("نام حرف");
            letterNumberLabel.setText("اعداد حرف");
            planetLabel.setText("حاکم سیارہ منزل");
            propertiesLabel.setText("خواص");
        }
        
        
        calendar = Calendar.getInstance();
        // The three patterns are SimpleDateFormat's: "yyyy" is the year, "MM" the month as 01 to
        // 12 and "dd" the day of the month. So month here runs 1 to 12, not from 0 like
        // Calendar.MONTH.
        SimpleDateFormat yearPattern = new SimpleDateFormat("yyyy");
        year = CalendarUtils.formatToInt(calendar, yearPattern);
        SimpleDateFormat monthPattern = new SimpleDateFormat("MM");
        month = CalendarUtils.formatToInt(calendar, monthPattern);
        SimpleDateFormat dayPattern = new SimpleDateFormat("dd");
        day = CalendarUtils.formatToInt(calendar, dayPattern);
        
        // Latitude and longitude are stored as strings under "lat" and "lon", with "0" when
        // absent. Double.parseDouble throws NumberFormatException for a stored value that is not a
        // number, which would end onCreate with that exception.
        Double lt = Double.parseDouble(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("lat","0"));
        Double lng = Double.parseDouble(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("lon","0"));
        
        if( language.equals("2"))
        {
            // The parts are ints, so they print without leading zeros. For example, 5 March 2024
            // becomes "5-3-2024", with the change-date prompt on the next line. Every language
            // uses the same day-month-year order.
            dateButton.setText(String.valueOf(day)+"-"+String.valueOf(month)+"-"+String.valueOf(year)+"\n  انقر لتغيير التاريخ  ");
        }
        else if( language.equals("3"))
        {
            dateButton.setText(String.valueOf(day)+"-"+String.valueOf(month)+"-"+String.valueOf(year)+"\n  برای تغییر تاریخ کلیک کنید  ");
        }
        else
        {
            dateButton.setText(String.valueOf(day)+"-"+String.valueOf(month)+"-"+String.valueOf(year)+"\n  تاریخ بدلنے کیلئے کلک کریں  ");
        }
        // Code 12 selects the date-picking behaviour inside the shared ActionClickListener class.
        // It must match the case that class handles for this page.
        dateButton.setOnClickListener(new ActionClickListener(12, this));
        
        // These values are fixed text, shown before any date is chosen, and are not computed from
        // day, month, year or the coordinates read above. mansionText holds a name, a start time
        // and an end time separated by blank lines.
        mansionText.setText("الشرطين\n\n ابتدا:  \n Thu Sep 19 10:42:14 GMT+05:00 2024  \n\n اختتام:  \n Fri Sep 20 07:10:16 GMT+05:00 2024  ");
        angelText.setText("إِسْرَافِيْل");
        letterText.setText("ألف");
        letterNumberText.setText("1");
        planetText.setText("مشتری");
        zodiacText.setText("سنبلہ");
        // The description is one string joined from lines ending in "\n", so each line shows on
        // its own row in propertiesText.
        propertiesText.setText("ہندی میں منزل شرطین کو اسونی کہتے ہیں\n" +
                "منزل شرطین کی خاصیت جلالی ، نحس ہے\n" +
                "منزل شرطین کا عنصر \u0627\u0653تشی ہے \n" +
                "منزل شرطین مذکر ہے\n" +
                "اس میں دو جدا جدا ستارے ہیں ایک جنوب کے کنارے میں اور دوسرا شمال کے کنارے میں \n" +
                "ان دونوں ستاروں کو برج حمل کے سینگ کہا جاتا ہے \n" +
                "ان دونوں میں جو زیادہ روشن ستارہ ہے اس کا نام ناطح ہے\n" +
                "جب یہ آسمان کے درمیان میں آتے ہیں تو نظر کے انداز میں ان دونوں میں دس ہاتھ کا فاصلہ معلوم ہوتا ہے \n" +
                "ان دونوں کے علاوہ ایک چھوٹا سا ستارہ بھی ہے جو کبھی کبھی ان کے آگے ہو جاتا ہے \n" +
                "قمر جب اس منزل میں داخل ہوتا ہے تو دنیا میں فساد اور خون کی ترقی ہوتی ہے \n" +
                "قمر جب اس منزل میں ہوتا ہے لوگوں کو بہت برے پریشان کر دینے والے خواب آتے ہیں اس لیے قمر جب اس منزل میں ہو تو زیادہ سونا بہتر نہیں \n" +
                "قمر جب منزل شرطین میں ہوتا ہے تو جو بچہ پیدا ہو وہ بہت فسادی اور شریر ہوتا ہے\n" +
                " قمر جب اس منزل میں ہوتو انسان کو سفر کرنا اور مسہل لینا بہتر ہوتا ہے\n" +
                "قمر جب منزل شرطین میں ہو تو دشمنی اور جدائی کے طلسم اور عملیات بڑا اثر کرتے ہیں\n" +
                "شریک کار کے درمیان عداوت اور نفاق ڈلوانے کا موثر وقت ہوتا ہے\n" +
                "بھگوڑے انسان کو پابند کرنا بھی خوب ہے\n" +
                "منزل شرطین کا بخور سیاہ مرچ ہے");
        
        new j3_2(22, null).y(this, "mQmrN");
    }
    
}
