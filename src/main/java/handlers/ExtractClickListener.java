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
        naqshM speller = new naqshM();
        speller.addInputField = screen.personNameInput45;
        speller.subtractInputField = screen.personNameInput46;
        speller.addValueField = screen.personNameInput47;
        speller.subtractValueField = screen.personNameInput48;
        speller.relationField = screen.personNameInput49;
        speller.nameField = screen.personNameInput50;
        speller.methodOneRadio = screen.method1Radio;
        speller.methodTwoRadio = screen.method2Radio;
        speller.methodThreeRadio = screen.method3Radio;
        speller.percentageRadio = screen.percentageRadio;
        speller.proportionalRadio = screen.inverseRadio;
        String[] names = ClickListener.muwakkilNames(speller, screen.multiLineInput12.getText().toString());
        screen.multiLineInput13.setText(names[0]);
        screen.multiLineInput16.setText(names[1]);
    }

    /**
     * Tarh 24, division 3: the move starts at (number - 24) / 3 and steps by 2; the remainder
     * (kasr) is added to the 7th, 8th and 9th places, one in each row and column.
     */
    public static void fillSquares(n32 screen) {
        if (screen.numberInput.getText().toString().trim().isEmpty()) {
            return;
        }
        Long number = Helpers.longOf(screen.numberInput);
        Long quotient = Helpers.dividedBy(number - 24L, 3L);
        Long remainder = number - 24L - Helpers.times(quotient, 3L);
        screen.headerLabel71.setText(String.valueOf(number));
        screen.cellLabel101.setText(String.valueOf(quotient));
        screen.cellLabel103.setText(String.valueOf(remainder));
        TextView[] cells = {screen.gridCell1, screen.gridCell2, screen.gridCell3, screen.gridCell4,
                screen.gridCell5, screen.gridCell6, screen.gridCell7, screen.gridCell8, screen.gridCell9,
                screen.gridCell10, screen.gridCell11, screen.gridCell19, screen.gridCell20, screen.gridCell21,
                screen.gridCell22, screen.gridCell23, screen.gridCell24, screen.gridCell25, screen.gridCell26,
                screen.gridCell27, screen.gridCell28, screen.gridCell29, screen.gridCell30, screen.gridCell31,
                screen.gridCell32, screen.gridCell33, screen.gridCell34, screen.gridCell35, screen.gridCell36,
                screen.gridCell37, screen.gridCell38, screen.gridCell39, screen.gridCell40, screen.gridCell41,
                screen.gridCell42, screen.gridCell43};
        for (int square = 0; square < MOVES.length; square++) {
            for (int cell = 0; cell < 9; cell++) {
                int place = MOVES[square][cell];
                long value = quotient + 2L * (place - 1) + (place >= 7 ? remainder : 0L);
                cells[square * 9 + cell].setText(String.valueOf(value));
            }
        }
    }
}
