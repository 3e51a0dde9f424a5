/*
 * Builds a full-screen page with a multi-line text box, a name box, a find button, a clear button
 * and a result view. It then labels the buttons and the title in one of three languages, read from
 * the "lang" preference. No calculation happens here. Clicks go to TableClickListener objects that
 * receive this activity, so they reach the inputs and the result view through its public fields.
 * The window calls must come before setContentView, and the views must be looked up before the
 * listeners are attached.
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
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.internal.measurement.j3_2;

import tables.DatabaseHelper;
import app.tables.TableClickListener;

import java.util.ArrayList;
import java.util.HashMap;

public class isme extends AppCompatActivity
{
    
    private final HashMap<String, String> values = new HashMap<>();
    /**
     * These views are public fields so that any code holding this activity can read the inputs and
     * write to resultText. That includes the listeners created at the end of onCreate with this.
     */
    public EditText inputText;
    public EditText nameInput;
    public Button findButton;
    public Button clearButton;
    public TextView resultText;
    public String language;
    public TextView titleText;
    

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // go full screen
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The requestFeature call above only takes effect before setContentView, which is why all
        // window setup comes first. Layout-stable plus layout-fullscreen lets the layout extend
        // under the status bar, and the transparent, translucent status bar lets it show through.
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        this.getWindow().setStatusBarColor(Color.TRANSPARENT);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        setContentView(R.layout.activity_isme);

        inputText = (EditText) findViewById(R.id.editTextTextMultiLine10);
        nameInput = (EditText) findViewById(R.id.editTextTextPersonName43);
        findButton = (Button)findViewById(R.id.button48);
        clearButton = (Button)findViewById(R.id.button49);
        resultText = (TextView) findViewById(R.id.textView56);
        
        DatabaseHelper db = new DatabaseHelper(isme.this);
        
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> data0 = new ArrayList<>();
        
        final ScrollView sv = (ScrollView) findViewById(R.id.scv);
        
        // no fade animation for the scroll-bars
        sv.setScrollBarFadeDuration(0);
        
        titleText = (TextView) findViewById(R.id.textView55);
        
        
        
        SharedPreferences s = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The stored value picks the label set. "2" and "3" each get their own strings, and any
        // other value, including a missing preference, falls to the last branch.
        language = s.getString("lang", "");
        if(language.equals("2"))
        {
            findButton.setText("اكتشف الاسم الاعظم");
            clearButton.setText("تنظيف");
            titleText.setText("حاسبة اسم اعظم");
        }
        else if(language.equals("3"))
        {
            findButton.setText("اسم اعظم را دریابید");
            clearButton.setText("پاک کردن");
            titleText.setText("اسم اعظم کیلکولیٹر");
        }
        else
        {
            findButton.setText("اسم اعظم معلوم کریں");
            clearButton.setText("صاف کریں");
            titleText.setText("اسم اعظم کیلکولیٹر");
        }
        
        // Both buttons share one listener class and are told apart only by the second argument, 0
        // for find and 1 for clear. These codes must match the cases that class handles.
        findButton.setOnClickListener(new TableClickListener(this,0));
        
        clearButton.setOnClickListener(new TableClickListener(this,1));
        
        new j3_2(22, null).y(this, "isme");
    }
    
}
