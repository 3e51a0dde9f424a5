/*
 * Dispatches a click by the code fixed at construction to one of two static routines, each of
 * which casts the activity to the screen that code belongs to. extractNames hands mokm's input
 * views to a naqshM and writes the two spelled name lists back. fillSquares splits one number into
 * a quotient and a remainder and writes four 3x3 squares from the MOVES table. The activity must
 * be a mokm for code 14 and an n32 for code 15, or the cast throws ClassCastException.
 */
package handlers;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.tables.ClickListener;
import net.welmevik.aamilps.mokm;
import net.welmevik.aamilps.n32;
import net.welmevik.aamilps.naqshM;

import util.Helpers;

/**
 * The click listener of mokm (code 14, extract the names) and n32 (code 15, fill the squares).
 */
public class ExtractClickListener implements View.OnClickListener {

    /**
     * The four elemental moves of the 3x3 square (fire, earth, air, water): the place in the move
     * (1 to 9) of each cell, row by row. Water is naqshM's magicSquare3 order.
     */
    public static final int[][] MOVES = {
            {8, 1, 6, 3, 5, 7, 4, 9, 2},
            {4, 3, 8, 9, 5, 1, 2, 7, 6},
            {2, 9, 4, 7, 5, 3, 6, 1, 8},
            {6, 7, 2, 1, 5, 9, 8, 3, 4}};

    public final int code;
    public final Activity activity;

    public ExtractClickListener(int code, Activity activity) {
        this.code = code;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 14:
                extractNames((mokm) activity);
                break;
            case 15:
                fillSquares((n32) activity);
                break;
        }
    }

    /**
     * The muwakkil and a'wan names of the numbers, spelled by naqshM's rules from mokm's fields
     * (the same view ids).
     */
    public static void extractNames(mokm screen) {
        // The naqshM only carries the view fields the spelling reads, so all of them must be set
        // before muwakkilNames runs.
        naqshM speller = new naqshM();
        speller.awanAddField = screen.awanAddField;
        speller.awanSubtractField = screen.awanSubtractField;
        speller.muwakkilAddField = screen.muwakkilAddField;
        speller.muwakkilSubtractField = screen.muwakkilSubtractField;
        speller.awanSuffixField = screen.awanSuffixField;
        speller.muwakkilSuffixField = screen.muwakkilSuffixField;
        speller.methodOneRadio = screen.method1Radio;
        speller.methodTwoRadio = screen.method2Radio;
        speller.methodThreeRadio = screen.method3Radio;
        speller.attributedRadio = screen.attributedRadio;
        speller.reversedRadio = screen.reversedRadio;
        // names[0] holds the muwakkil names and names[1] the a'wan names.
        String[] names = ClickListener.muwakkilNames(speller, screen.numbersInput.getText().toString());
        screen.muwakkilOutput.setText(names[0]);
        screen.awanOutput.setText(names[1]);
    }

    /**
     * Tarh 24, division 3: the move starts at (number - 24) / 3 and steps by 2; the remainder
     * (kasr) is added to the 7th, 8th and 9th places, one in each row and column.
     */
    public static void fillSquares(n32 screen) {
        // A blank field leaves the labels and cells as they were. Non-numeric text still passes
        // here and counts as 0 in longOf.
        if (screen.numberInput.getText().toString().trim().isEmpty()) {
            return;
        }
        Long number = Helpers.longOf(screen.numberInput);
        // Every row and column of a MOVES square has places summing to 15, so before the remainder
        // its three values total 3 × quotient + 2 × 12 = 3 × quotient + 24. The remainder, added
        // once per row and column, brings each total to the number.
        Long quotient = Helpers.dividedBy(number - 24L, 3L);
        // Example: 34 gives 34 − 24 = 10, so quotient 3 and remainder 1.
        Long remainder = number - 24L - Helpers.times(quotient, 3L);
        screen.numberLabel.setText(String.valueOf(number));
        screen.quotientLabel.setText(String.valueOf(quotient));
        screen.remainderLabel.setText(String.valueOf(remainder));
        TextView[] cells = {screen.fireCell1, screen.fireCell2, screen.fireCell3, screen.fireCell4,
                screen.fireCell5, screen.fireCell6, screen.fireCell7, screen.fireCell8, screen.fireCell9,
                screen.earthCell1, screen.earthCell2, screen.earthCell3, screen.earthCell4, screen.earthCell5,
                screen.earthCell6, screen.earthCell7, screen.earthCell8, screen.earthCell9, screen.airCell1,
                screen.airCell2, screen.airCell3, screen.airCell4, screen.airCell5, screen.airCell6,
                screen.airCell7, screen.airCell8, screen.airCell9, screen.waterCell1, screen.waterCell2,
                screen.waterCell3, screen.waterCell4, screen.waterCell5, screen.waterCell6, screen.waterCell7,
                screen.waterCell8, screen.waterCell9};
        // cells runs fire, earth, air, water in nine-cell blocks, the same order as the rows of
        // MOVES, so square × 9 + cell picks the view.
        for (int square = 0; square < MOVES.length; square++) {
            for (int cell = 0; cell < 9; cell++) {
                int place = MOVES[square][cell];
                // For 34, fire's first cell has place 8: 3 + 2 × 7 + 1 = 18. With 3 (place 1) and
                // 13 (place 6), its top row makes 34.
                long value = quotient + 2L * (place - 1) + (place >= 7 ? remainder : 0L);
                cells[square * 9 + cell].setText(String.valueOf(value));
            }
        }
    }
}
