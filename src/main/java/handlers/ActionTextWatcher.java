/*
 * Recomputes, after every edit of the watched field, the abjad number of its whole text through
 * TableClickListener.abjad and writes it into istk's editTextNumber4. The code fixed at
 * construction picks the action, and only code 6 has one.
 */
package handlers;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.tables.TableClickListener;

import net.welmevik.aamilps.R;
import net.welmevik.aamilps.istk;

/**
 * Watches a text field; code 6 (istk's question) shows the question's abjad number in
 * editTextNumber4 as it is typed.
 */
public class ActionTextWatcher implements TextWatcher {

    private final int code;
    private final istk activity;

    public ActionTextWatcher(int code, istk activity) {
        this.code = code;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any code other than 6 leaves the edit without effect.
        switch (code) {
            case 6:
                ((EditText) activity.findViewById(R.id.editTextNumber4)).setText(String.valueOf(TableClickListener.abjad(s.toString())));
                break;
        }
    }
}
