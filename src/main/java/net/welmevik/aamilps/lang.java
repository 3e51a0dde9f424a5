/*
 * Shows three language radio buttons and a confirm button. Every click is routed to
 * LangClickListener with a code: 0 for confirm and 1 to 3 for the options. The listener receives
 * this activity and works through its public fields, including selectedLanguage.
 */
package net.welmevik.aamilps;

import android.os.Bundle;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;

import tables.LangClickListener;

public class lang extends AppCompatActivity {

    public RadioButton firstOption;
    public RadioButton secondOption;
    public RadioButton thirdOption;
    public Button confirmButton;

    /**
     * Starts as "1". That is neither "2" nor "3", the two values the other screens test for under
     * the "lang" preference.
     */
    public String selectedLanguage = "1";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lang);

        firstOption = (RadioButton) findViewById(R.id.radioButton);
        secondOption = (RadioButton) findViewById(R.id.radioButton2);
        thirdOption = (RadioButton) findViewById(R.id.radioButton3);
        confirmButton = (Button) findViewById(R.id.button3);

        // One listener class serves all four views, so each code must match a case that class
        // handles.
        confirmButton.setOnClickListener(new LangClickListener(this, 0));

        firstOption.setOnClickListener(new LangClickListener(this, 1));

        secondOption.setOnClickListener(new LangClickListener(this, 2));

        thirdOption.setOnClickListener(new LangClickListener(this, 3));

    }
}
