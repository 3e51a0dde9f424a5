/*
 * Sets up a screen with a numbers input, two multi-line outputs, add, subtract and suffix fields
 * for each output, five radio buttons and an extract button. It labels them with one of three text
 * sets, picked by the stored "lang" preference. onCreate is the only method. It configures the
 * window, inflates the layout, binds each view to a public field and sets the label text. It then
 * gives the button an ExtractClickListener built from the code 14 and this activity. The listener
 * is attached last, so every field is already bound when a click can reach it.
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
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import handlers.ExtractClickListener;

/**
 * The views are public fields because the listener sits in the handlers package. Java lets a class
 * in another package reach only public members through the activity reference it is given.
 */
public class mokm extends AppCompatActivity {
    /**
     * Entry field plus the two multi-line result fields, bound to ids 12, 13 and 16.
     */
    public EditText numbersInput, muwakkilOutput, awanOutput;
    /**
     * Six single-line fields with consecutive ids 45 to 50. The bind order is awan add and
     * subtract, then muwakkil add and subtract, then the two suffix fields.
     */
    public EditText awanAddField,awanSubtractField,muwakkilAddField,muwakkilSubtractField,awanSuffixField,muwakkilSuffixField;
    /**
     * This class only binds these radio buttons and sets their text; it never reads which one is
     * checked.
     */
    public RadioButton method1Radio,method2Radio,method3Radio,attributedRadio,reversedRadio;
    public Button extractButton;
    /**
     * These labels only receive text in onCreate, and nothing here reads them back.
     */
    public TextView numbersLabel,muwakkilAwanLabel,muwakkilLabel,muwakkilAddLabel,muwakkilSubtractLabel,awanAddLabel,awanSubtractLabel,awanSuffixLabel,muwakkilSuffixLabel,awanLabel;
    /**
     * Holds the raw preference value; only "2" and "3" select their own branch, and any other
     * value uses the default set.
     */
    public String language;
    /**
     * The method is final, so subclasses cannot replace this setup. The order of steps matters:
     * window flags, then setContentView, then findViewById, then text, then the listener.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before content is added, which is why this call
        // comes ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout flags let content extend under the status bar. The transparent colour and
        // translucent flag below make the bar show through.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The layout must be inflated before the lookups below, or findViewById would return null
        // for every id.
        setContentView(R.layout.activity_mokm);
        numbersInput = findViewById(R.id.editTextTextMultiLine12);
        muwakkilOutput = findViewById(R.id.editTextTextMultiLine13);
        awanOutput = findViewById(R.id.editTextTextMultiLine16);
        awanAddField = findViewById(R.id.editTextTextPersonName45);
        awanSubtractField = findViewById(R.id.editTextTextPersonName46);
        muwakkilAddField = findViewById(R.id.editTextTextPersonName47);
        muwakkilSubtractField = findViewById(R.id.editTextTextPersonName48);
        awanSuffixField = findViewById(R.id.editTextTextPersonName49);
        muwakkilSuffixField = findViewById(R.id.editTextTextPersonName50);
        // The radio ids are not in field order: method3Radio is radioButton28, while
        // attributedRadio and reversedRadio are 26 and 27.
        method1Radio = findViewById(R.id.radioButton23);
        method2Radio = findViewById(R.id.radioButton25);
        method3Radio = findViewById(R.id.radioButton28);
        attributedRadio = findViewById(R.id.radioButton26);
        reversedRadio = findViewById(R.id.radioButton27);
        extractButton = findViewById(R.id.button66);
        numbersLabel = findViewById(R.id.textView78);
        muwakkilAwanLabel = findViewById(R.id.textView82);
        muwakkilLabel = findViewById(R.id.textView85);
        muwakkilAddLabel = findViewById(R.id.textView368);
        muwakkilSubtractLabel = findViewById(R.id.textView369);
        awanAddLabel = findViewById(R.id.textView371);
        awanSubtractLabel = findViewById(R.id.textView372);
        awanSuffixLabel = findViewById(R.id.textView373);
        muwakkilSuffixLabel = findViewById(R.id.textView374);
        awanLabel = findViewById(R.id.textView436);
        // Reads the application's default preference store, the same store any other code using
        // getDefaultSharedPreferences sees.
        SharedPreferences languagesp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // If "lang" has never been saved, the default "" is returned, so language is never null
        // here and the equals checks below cannot throw.
        language = languagesp.getString("lang", "");
        // For example, a stored "2" takes this branch, "3" takes the next one, and "" or "1" falls
        // to else.
        if (language.equals("2")) {
            numbersLabel.setText("الاعداد");
            muwakkilAwanLabel.setText("الموئکل و الاعوان");
            muwakkilLabel.setText("الموئکل");
            muwakkilAddLabel.setText("الموئکل اعداد جمع");
            muwakkilSubtractLabel.setText("الموئکل اعداد طرح");
            awanAddLabel.setText("الاعوان اعداد جمع");
            awanSubtractLabel.setText("الاعوان اعداد طرح");
            awanSuffixLabel.setText("الاعوان اللاحقة");
            muwakkilSuffixLabel.setText("الموئکل اللاحقة");
            awanLabel.setText("الاعوان");
            method1Radio.setText(" طريقة نمبر ۱");
            method2Radio.setText("طريقة نمبر ۲");
            method3Radio.setText("طريقة نمبر ۳");
            // The attributed and reversed labels get identical text in all three branches; only
            // the other labels and the button change.
            attributedRadio.setText("منسوبی");
            reversedRadio.setText("مقلوبی");
            extractButton.setText("يستخرج");
        }
        else if (language.equals("3")) {
            // This set matches the default one except for the suffix labels, the method radio
            // labels and the button text.
            numbersLabel.setText("اعداد");
            muwakkilAwanLabel.setText("موئکل و اعوان");
            muwakkilLabel.setText("موئکل");
            muwakkilAddLabel.setText("موئکل اعداد جمع");
            muwakkilSubtractLabel.setText("موئکل اعداد طرح");
            awanAddLabel.setText("اعوان اعداد جمع");
            awanSubtractLabel.setText("اعوان اعداد طرح");
            awanSuffixLabel.setText("اعوان پسوند");
            muwakkilSuffixLabel.setText("موئکل پسوند");
            awanLabel.setText("اعوان");
            method1Radio.setText(" روش نمبر ۱");
            method2Radio.setText("روش نمبر ۲");
            method3Radio.setText("روش نمبر ۳");
            attributedRadio.setText("منسوبی");
            reversedRadio.setText("مقلوبی");
            extractButton.setText("استخراج کنید");
        }
        else{
            // Default branch, which also covers the first launch when no "lang" value exists yet.
            numbersLabel.setText("اعداد");
            muwakkilAwanLabel.setText("موئکل و اعوان");
            muwakkilLabel.setText("موئکل");
            muwakkilAddLabel.setText("موئکل اعداد جمع");
            muwakkilSubtractLabel.setText("موئکل اعداد طرح");
            awanAddLabel.setText("اعوان اعداد جمع");
            awanSubtractLabel.setText("اعوان اعداد طرح");
            awanSuffixLabel.setText("اعوان لاحقہ");
            muwakkilSuffixLabel.setText("موئکل لاحقہ");
            awanLabel.setText("اعوان");
            method1Radio.setText(" طریقہ نمبر ۱");
            method2Radio.setText("طریقہ نمبر ۲");
            method3Radio.setText("طریقہ نمبر ۳");
            attributedRadio.setText("منسوبی");
            reversedRadio.setText("مقلوبی");
            extractButton.setText("استخراج کریں");
        }
        // The calculation runs in the shared click handler
        extractButton.setOnClickListener(new ExtractClickListener(14, this));
}}
