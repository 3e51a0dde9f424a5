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
 * Screen that binds its inputs and labels and picks one of three label sets from the stored "lang"
 * preference. It does no calculation itself.
 */
public class mokm extends AppCompatActivity {
    /**
     * These fields are public and assigned only in onCreate, so code holding this activity sees
     * null in them until the lookups below have run.
     */
    public EditText multiLineInput12, multiLineInput13, multiLineInput16;
    public EditText personNameInput45,personNameInput46,personNameInput47,personNameInput48,personNameInput49,personNameInput50;
    public RadioButton method1Radio,method2Radio,method3Radio,percentageRadio,inverseRadio;
    public Button extractButton;
    public TextView numbersLabel,clientAgentsLabel,clientLabel,clientSumLabel,clientDifferenceLabel,agentSumLabel,agentDifferenceLabel,agentSuffixLabel,clientSuffixLabel,agentsLabel;
    public String language;
    /**
     * The order is window setup, then layout, then view lookup, then label text. The texts need
     * the views to be found first.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or Android throws because content
        // already exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // These flags let the layout extend under the status bar, which the next two lines make
        // transparent and translucent.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_mokm);
        multiLineInput12 = findViewById(R.id.editTextTextMultiLine12);
        multiLineInput13 = findViewById(R.id.editTextTextMultiLine13);
        multiLineInput16 = findViewById(R.id.editTextTextMultiLine16);
        personNameInput45 = findViewById(R.id.editTextTextPersonName45);
        personNameInput46 = findViewById(R.id.editTextTextPersonName46);
        personNameInput47 = findViewById(R.id.editTextTextPersonName47);
        personNameInput48 = findViewById(R.id.editTextTextPersonName48);
        personNameInput49 = findViewById(R.id.editTextTextPersonName49);
        personNameInput50 = findViewById(R.id.editTextTextPersonName50);
        // The radio ids are not in field order: method3Radio is radioButton28, while
        // percentageRadio and inverseRadio are 26 and 27.
        method1Radio = findViewById(R.id.radioButton23);
        method2Radio = findViewById(R.id.radioButton25);
        method3Radio = findViewById(R.id.radioButton28);
        percentageRadio = findViewById(R.id.radioButton26);
        inverseRadio = findViewById(R.id.radioButton27);
        extractButton = findViewById(R.id.button66);
        numbersLabel = findViewById(R.id.textView78);
        clientAgentsLabel = findViewById(R.id.textView82);
        clientLabel = findViewById(R.id.textView85);
        clientSumLabel = findViewById(R.id.textView368);
        clientDifferenceLabel = findViewById(R.id.textView369);
        agentSumLabel = findViewById(R.id.textView371);
        agentDifferenceLabel = findViewById(R.id.textView372);
        agentSuffixLabel = findViewById(R.id.textView373);
        clientSuffixLabel = findViewById(R.id.textView374);
        agentsLabel = findViewById(R.id.textView436);
        SharedPreferences languagesp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // A missing key returns "", so language is never null here and falls to the last branch.
        language = languagesp.getString("lang", "");
        // Every branch sets the same sixteen views, and the input fields are never relabeled. A
        // view added to one branch must be added to all, or it keeps the layout's text in the
        // others.
        if (language.equals("2")) {
            numbersLabel.setText("الاعداد");
            clientAgentsLabel.setText("الموئکل و الاعوان");
            clientLabel.setText("الموئکل");
            clientSumLabel.setText("الموئکل اعداد جمع");
            clientDifferenceLabel.setText("الموئکل اعداد طرح");
            agentSumLabel.setText("الاعوان اعداد جمع");
            agentDifferenceLabel.setText("الاعوان اعداد طرح");
            agentSuffixLabel.setText("الاعوان اللاحقة");
            clientSuffixLabel.setText("الموئکل اللاحقة");
            agentsLabel.setText("الاعوان");
            method1Radio.setText(" طريقة نمبر ۱");
            method2Radio.setText("طريقة نمبر ۲");
            method3Radio.setText("طريقة نمبر ۳");
            percentageRadio.setText("منسوبی");
            inverseRadio.setText("مقلوبی");
            extractButton.setText("يستخرج");
        }
        else if (language.equals("3")) {
            numbersLabel.setText("اعداد");
            clientAgentsLabel.setText("موئکل و اعوان");
            clientLabel.setText("موئکل");
            clientSumLabel.setText("موئکل اعداد جمع");
            clientDifferenceLabel.setText("موئکل اعداد طرح");
            agentSumLabel.setText("اعوان اعداد جمع");
            agentDifferenceLabel.setText("اعوان اعداد طرح");
            agentSuffixLabel.setText("اعوان پسوند");
            clientSuffixLabel.setText("موئکل پسوند");
            agentsLabel.setText("اعوان");
            method1Radio.setText(" روش نمبر ۱");
            method2Radio.setText("روش نمبر ۲");
            method3Radio.setText("روش نمبر ۳");
            percentageRadio.setText("منسوبی");
            inverseRadio.setText("مقلوبی");
            extractButton.setText("استخراج کنید");
        }
        else{
            numbersLabel.setText("اعداد");
            clientAgentsLabel.setText("موئکل و اعوان");
            clientLabel.setText("موئکل");
            clientSumLabel.setText("موئکل اعداد جمع");
            clientDifferenceLabel.setText("موئکل اعداد طرح");
            agentSumLabel.setText("اعوان اعداد جمع");
            agentDifferenceLabel.setText("اعوان اعداد طرح");
            agentSuffixLabel.setText("اعوان لاحقہ");
            clientSuffixLabel.setText("موئکل لاحقہ");
            agentsLabel.setText("اعوان");
            method1Radio.setText(" طریقہ نمبر ۱");
            method2Radio.setText("طریقہ نمبر ۲");
            method3Radio.setText("طریقہ نمبر ۳");
            percentageRadio.setText("منسوبی");
            inverseRadio.setText("مقلوبی");
            extractButton.setText("استخراج کریں");
        }
        // The calculation runs in the shared click handler
        extractButton.setOnClickListener(new ExtractClickListener(14, this));
}}
