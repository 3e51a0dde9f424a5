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
     * The abjad number of text. The Arabic forms of heh, yeh and kaf, Urdu's heh and yeh barree and
     * the alefs with marks count as their letters; spaces and other characters count nothing.
     */
    public static long abjad(String text) {
        long sum = 0;
        for (char c : text.toCharArray()) {
            int form = "هيكہےآأإ".indexOf(c);
            sum += VALUES.getOrDefault(form < 0 ? c : "ھیکھیااا".charAt(form), 0L);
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
