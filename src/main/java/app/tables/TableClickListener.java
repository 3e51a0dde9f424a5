/*
 * Adds up the abjad values of isme's name field and finds the divine names for that number through
 * naqshM's lookup, or clears the screen. VALUES reverses AbjadConverter.LETTERS at class load, so
 * any change to that table changes these sums.
 */
package app.tables;

import android.view.View;

import net.welmevik.aamilps.isme;
import net.welmevik.aamilps.naqshM;

import java.util.HashMap;
import java.util.Map;

import tables.DatabaseHelper;

/**
 * The buttons of isme: code 0 finds the divine names for the abjad number of the name, code 1
 * clears the screen.
 */
public class TableClickListener implements View.OnClickListener {

    private static final Map<Character, Long> VALUES = new HashMap<>();

    static {
        for (Map.Entry<Long, String> letter : AbjadConverter.LETTERS.entrySet()) {
            // Only the first char of each letter string is used as the key.
            VALUES.put(letter.getValue().charAt(0), letter.getKey());
        }
    }

    private final isme activity;
    private final int code;

    public TableClickListener(isme activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    /**
     * The abjad number of text. The Arabic and Urdu forms of the letters (yeh, kaf, heh, alef with
     * marks, waw with hamza) and the Persian and Urdu letters (چ پ ژ ں ٹ ڈ ڑ) count as the abjad
     * letter they come from; spaces and other characters count nothing.
     */
    public static long abjad(String text) {
        long sum = 0;
        for (char c : text.toCharArray()) {
            // A character found in the first string is replaced by the character at the same index
            // in the second before the lookup. The two strings must stay equal in length and
            // aligned.
            int form = "\u064a\u0649\u0626\u06d2\u0643\u06af\u0647\u0629\u06c1\u06c3\u0622\u0623\u0625\u0624\u0686\u067e\u0698\u06ba\u0679\u0688\u0691".indexOf(c);
            // A character with no value, a space included, adds 0, so an empty text sums to 0.
            sum += VALUES.getOrDefault(form < 0 ? c : "\u06cc\u06cc\u06cc\u06cc\u06a9\u06a9\u06be\u06be\u06be\u06be\u0627\u0627\u0627\u0648\u062c\u0628\u0632\u0646\u062a\u062f\u0631".charAt(form), 0L);
        }
        return sum;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 0:
                String number = String.valueOf(abjad(activity.nameInput.getText().toString()));
                activity.inputText.setText(number);
                // the names through naqshM's own lookup, on this screen's database
                naqshM finder = new naqshM();
                finder.dbHelper = new DatabaseHelper(activity);
                finder.findNamesForNumber(number);
                activity.resultText.setText(finder.resultText);
                break;
            case 1:
                activity.nameInput.setText("");
                activity.inputText.setText("");
                activity.resultText.setText("");
                break;
        }
    }
}
