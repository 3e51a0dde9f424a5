/*
 * Turns zoji's phrase, with all whitespace removed, into a taksir, its joined words, an abjad-sum
 * square or a PDF, chosen by the code fixed at construction. Results go straight into zoji's views
 * and its wordsText and contentText fields. The PDF case runs taksir and words first, so those
 * fields match the current phrase before generatePdf runs. The good/bad choice, the abjad type and
 * the square order are read from zoji at click time.
 */
package app.tables;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.itextpdf.text.DocumentException;

import net.welmevik.aamilps.zoji;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The buttons of zoji, by code: 0 the square, 1 the taksir, 2 its words, 3 the PDF, 4 copy the taksir.
 */
public class ButtonClickListener implements View.OnClickListener {

    private final zoji activity;
    private final int code;

    public ButtonClickListener(zoji activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        String letters = activity.phraseInput.getText().toString().replaceAll("\\s", "");
        switch (code) {
            case 0:
                square(letters);
                break;
            case 1:
                taksir(letters);
                break;
            case 2:
                words(letters);
                break;
            case 3:
                taksir(letters);
                words(letters);
                try {
                    activity.generatePdf();
                } catch (IOException | DocumentException e) {
                    Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
            case 4:
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies extraInput's current text, where taksir last wrote its lines.
                clipboard.setPrimaryClip(ClipData.newPlainText("taksir", activity.extraInput.getText()));
                break;
        }
    }

    /**
     * The zoji taksir: each line pairs the letters of the line before, the first with the last, the
     * second with the second-last and so on; a good work puts the front letter of each pair first, a
     * bad one the back letter. The lines run until the first line comes back.
     */
    private List<String> lines(String letters) {
        List<String> lines = new ArrayList<>();
        String line = letters;
        // Each step is a fixed reshuffle of positions, so repeating it always brings the phrase
        // back and the loop ends; an empty phrase gives one empty line. With good checked, abcd
        // gives adbc, then acdb, then abcd again, so three lines.
        do {
            lines.add(line);
            StringBuilder next = new StringBuilder();
            for (int i = 0; i < line.length(); i++) {
                boolean front = (i % 2 == 0) == activity.goodOptionButton.isChecked();
                next.append(line.charAt(front ? i / 2 : line.length() - 1 - i / 2));
            }
            line = next.toString();
        } while (!line.equals(letters));
        return lines;
    }

    /** Shows the taksir lines, letter by letter, and keeps them in wordsText, comma-separated. */
    private void taksir(String letters) {
        List<String> rows = new ArrayList<>();
        for (String line : lines(letters)) {
            // split("") yields one element per char, so abc becomes a b c.
            rows.add(TextUtils.join(" ", line.split("")));
        }
        activity.wordsText = TextUtils.join(",", rows);
        activity.extraInput.setText(TextUtils.join("\n", rows));
    }

    /** The words of the taksir, each line's letters joined, kept in contentText for the PDF. */
    private void words(String letters) {
        activity.contentText = TextUtils.join(" ", lines(letters));
        activity.headerView.setText(activity.contentText);
    }

    /**
     * The phrase's number in the chosen abjad type (saghir: each letter's value less twelves), and the
     * chosen square whose rows, columns and (with no remainder) diagonals add up to it: the magic
     * square of 0..n*n-1 doubled and moved up by start, with 1 more in extra cells of every row and
     * column (doubling keeps the numbers apart).
     */
    private void square(String letters) {
        long number = 0;
        for (char c : letters.toCharArray()) {
            long value = TableClickListener.abjad(String.valueOf(c));
            number += "saghir".equals(activity.abjadType) && value > 0 ? (value - 1) % 12 + 1 : value;
        }
        activity.numberInput.setText(String.valueOf(number));
        int n = activity.squareOrder;
        // A doubled 0..n*n-1 square has row sums n*(n*n-1). Adding start to every cell adds
        // n*start, and the extra ones add extra. With n = 3 and number 100: rest is 76, extra 1
        // and start 25, and 24 + 75 + 1 = 100.
        long rest = number - (long) n * (n * n - 1);
        // Stays between 0 and n-1 even when rest is negative, so (rest - extra) / n divides
        // exactly.
        long extra = (rest % n + n) % n;
        long start = (rest - extra) / n;
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < n; i++) {
            for (int j = 0; j < n; j++) {
                // In each row (i + j) % n meets every residue once, so exactly extra cells in each
                // row, and likewise in each column, get the +1.
                rows.append(j > 0 ? "  " : "").append(start + 2 * cell(n, i, j) + ((i + j) % n < extra ? 1 : 0));
            }
            rows.append(i < n - 1 ? "\n" : "");
        }
        activity.footerView.setText(rows);
    }

    /** The cell of the normal magic square of order n: Siamese when odd, complement when 4 divides n, else LUX. */
    private static int cell(int n, int i, int j) {
        if (n % 2 == 1) {
            // With n = 3, row 0 gives 7, 0 and 5, which add up to 12, the magic sum of 0..8.
            return n * ((i + j + 1 + n / 2) % n) + (i + 2 * j + 1) % n;
        }
        if (n % 4 == 0) {
            // Cells on the diagonals of each 4-by-4 block take the complement n*n-1 minus their
            // natural index; all other cells keep their natural index.
            return i % 4 == j % 4 || i % 4 + j % 4 == 3 ? n * n - 1 - i * n - j : i * n + j;
        }
        int m = n / 2, row = i / 2, col = j / 2, k = m / 2;
        // Each 2-by-2 block gets four times the order-m cell plus a digit, read top-left,
        // top-right, bottom-left, bottom-right. Rows 0..k are L except the centre of row k, which
        // is U. Row k+1 is U except its centre, which is L. Lower rows are X. m is odd here, so
        // the inner call uses the Siamese rule.
        String pattern = row < k || row == k && col != k || row == k + 1 && col == k ? "3012" : row <= k + 1 ? "0312" : "0321";
        return 4 * cell(m, row, col) + pattern.charAt(i % 2 * 2 + j % 2) - '0';
    }
}
