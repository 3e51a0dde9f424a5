/*
 * Wires up a full-screen page with name, text and number inputs, two buttons and several output
 * views, all labelled in one of three languages taken from the "lang" preference. Button clicks go
 * to IstikharaClickListener with code 0 or 1. Every edit of the multi-line text goes to an
 * ActionTextWatcher with code 6. Each handler receives this activity, so it works through the
 * public fields: the views, position, currentValue and the DatabaseHelper in db. onCreate itself
 * computes nothing; it only finds views, sets labels and attaches handlers.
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.internal.measurement.j3_2;

import handlers.ActionTextWatcher;

import tables.DatabaseHelper;
import tables.IstikharaClickListener;

public class istk extends AppCompatActivity
{
    
    public static final int START_POSITION = 0;
    
    public EditText nameInput;
    public EditText textInput;
    public TextView outputText, titleText, answerLabel, detailText, lunarNumbersLabel;
    public Button istikharaButton, versesButton;
    
    /**
     * Starts at 0, the same value as START_POSITION. onCreate never changes it, so any later
     * change comes from the handlers that hold this activity.
     */
    public int position = 0;
    public String currentValue;
    public String language;
    
    /**
     * Kept as a field rather than a local so the handlers given this activity can reach it. It
     * stays null until onCreate assigns it.
     */
    public DatabaseHelper db;
    
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // go full screen
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        this.getWindow().setStatusBarColor(Color.TRANSPARENT);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        
        setContentView(R.layout.activity_istk);
        
        istikharaButton = (Button)findViewById(R.id.button48);
        versesButton = (Button)findViewById(R.id.button49);
        nameInput = (EditText) findViewById(R.id.editTextTextPersonName17);
        textInput = (EditText) findViewById(R.id.editTextTextMultiLine9);
        EditText numberInput = (EditText) findViewById(R.id.editTextNumber4);
        outputText = (TextView) findViewById(R.id.textView43);
        detailText = (TextView) findViewById(R.id.textView45);
        titleText = (TextView) findViewById(R.id.textView38);
        answerLabel = (TextView) findViewById(R.id.textView44);
        lunarNumbersLabel = (TextView) findViewById(R.id.textView47);
        
        SharedPreferences aamil = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        language = aamil.getString("lang", "");
        // Same three-way choice as the other screens: "2" and "3" have their own labels, and
        // anything else, including no stored value, gets the last set. titleText receives the same
        // string in all three branches.
        if(language.equals("2"))
        {
            istikharaButton.setText("قم بالاستخارة");
            versesButton.setText("التالي الآيات السابقة");
            titleText.setText("قرآنی استخارہ");
            answerLabel.setText("إجابة");
            lunarNumbersLabel.setText("الأرقام القمرية");
        }
        else if(language.equals("3"))
        {
            istikharaButton.setText("استخاره کن");
            versesButton.setText("آیات قبلی بعدی");
            titleText.setText("قرآنی استخارہ");
            answerLabel.setText("جواب");
            lunarNumbersLabel.setText("اعداد قمری");
        }
        else
        {
            istikharaButton.setText("استخارہ کریں");
            versesButton.setText("اگلی پچھلی آیات");
            titleText.setText("قرآنی استخارہ");
            answerLabel.setText("جواب");
            lunarNumbersLabel.setText("اعداد قمری");
        }
        
        // Assigned before the listeners and the watcher are attached below, so db is already set
        // when they are registered.
        db = new DatabaseHelper(istk.this);
        
        new j3_2(22, null).y(this, "istk");
        
        istikharaButton.setOnClickListener(new IstikharaClickListener(this,0));
        
        versesButton.setOnClickListener(new IstikharaClickListener(this,1));
        
        // The watcher fires on each change to the multi-line text, and the code 6 selects which
        // behaviour the shared watcher class runs for it.
        textInput.addTextChangedListener(new ActionTextWatcher(6,this));
    }
    
}
