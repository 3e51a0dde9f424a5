/*
 * Drives the n32 activity, which turns a number into four different 3x3 grids of distinct
 * integers. In each grid every row and column adds up to the number. The label fields show the
 * number, the quotient (number - 24) / 3 and the remainder. The test reads each grid through the
 * parent of a known first cell and checks sums along the eight lines in LINES.
 */
package net.welmevik.aamilps;

import static org.junit.Assert.assertEquals;

import android.widget.GridLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class N32Test {

    /**
     * The three rows, then the three columns, then the two diagonals. Indexes below 6 must always
     * hit the number, and the diagonals are only counted.
     */
    private static final int[][] LINES = {{0, 1, 2}, {3, 4, 5}, {6, 7, 8}, {0, 3, 6}, {1, 4, 7}, {2, 5, 8},
            {0, 4, 8}, {2, 4, 6}};

    @Test
    public void fillsFourSquaresWhoseLinesAddUpForEachRemainder() {
        n32 screen = Robolectric.buildActivity(n32.class).setup().get();
        // The three numbers cover every remainder: 786 gives 762 % 3 = 0, 100 gives 76 % 3 = 1,
        // and 788 gives 764 % 3 = 2.
        for (int number : new int[]{786, 100, 788}) {
            long remainder = (number - 24) % 3;
            screen.numberInput.setText(String.valueOf(number));
            screen.actionButton.performClick();
            assertEquals(String.valueOf(number), screen.numberLabel.getText().toString());
            assertEquals(String.valueOf((number - 24) / 3), screen.quotientLabel.getText().toString());
            assertEquals(String.valueOf(remainder), screen.remainderLabel.getText().toString());
            Set<String> squares = new HashSet<>();
            for (int first : new int[]{R.id.textView108, R.id.textView117, R.id.textView126, R.id.textView135}) {
                // Each id is the first cell of a grid, so its parent holds the nine cells as its
                // first nine children, in row order.
                GridLayout grid = (GridLayout) screen.findViewById(first).getParent();
                long[] cells = new long[9];
                Set<Long> distinct = new HashSet<>();
                for (int i = 0; i < 9; i++) {
                    cells[i] = Long.parseLong(((TextView) grid.getChildAt(i)).getText().toString());
                    distinct.add(cells[i]);
                }
                // All nine cells of a grid must be different numbers.
                assertEquals(9, distinct.size());
                squares.add(Arrays.toString(cells));
                int diagonals = 0;
                for (int l = 0; l < LINES.length; l++) {
                    long sum = cells[LINES[l][0]] + cells[LINES[l][1]] + cells[LINES[l][2]];
                    if (l < 6) {
                        assertEquals(number, sum);
                    } else if (sum == number) {
                        diagonals++;
                    }
                }
                // An integer 3x3 square has a magic sum of 3 x its centre, so with a kasr one
                // diagonal stays short of the number by the remainder.
                assertEquals(remainder == 0 ? 2 : 1, diagonals);
            }
            // The four grids must differ from each other, compared by their cell arrays.
            assertEquals(4, squares.size());
        }

        screen.numberInput.setText("");
        // An empty entry leaves the previous number's results on screen instead of clearing them
        // or failing.
        screen.actionButton.performClick();
        assertEquals("788", screen.numberLabel.getText().toString());
        assertEquals("270", screen.fireCell1.getText().toString());
    }
}
