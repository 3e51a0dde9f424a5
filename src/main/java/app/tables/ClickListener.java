/*
 * Drives naqshM's buttons by a fixed code. It builds a header from a name lookup and the subject,
 * fills a grid of cells from the current definition line and the entered number, or takes an image
 * of the screen and then makes the PDF. fillSquare reads numberText, which SpinnerListener sets
 * from filename.txt, so a definition must be chosen before filling. muwakkilNames is static and
 * works only through the naqshM passed to it.
 */
package app.tables;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.itextpdf.text.DocumentException;

import net.welmevik.aamilps.R;
import net.welmevik.aamilps.naqshM;

import java.io.IOException;

import util.Helpers;

/**
 * The buttons of naqshM, picked by code: 0 the header, 1 fill the square, 2 the image and the PDF.
 */
public class ClickListener implements View.OnClickListener {

    public final naqshM activity;
    public final int code;

    public ClickListener(naqshM activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 0:
                // the divine name(s) whose value is the square's number, then the subject
                activity.findNamesForNumber(activity.numberField.getText().toString());
                // Read after the lookup; trim drops the joining newline when either part is blank.
                activity.headerText.setText((activity.resultText + "\n" + activity.subjectField.getText()).trim());
                break;
            case 1:
                fillSquare();
                break;
            case 2:
                // The image is taken before GenerarPDF runs. An IOException or DocumentException
                // is only printed, so a failed PDF shows nothing on screen.
                activity.layoutToImage(activity.findViewById(android.R.id.content));
                try {
                    activity.GenerarPDF(view);
                } catch (IOException | DocumentException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * The current definition (title;type;cell order;key;cells;order;start;tarh;sum;breaks) filled
     * from the number: (number - tarh) / order goes to the cell ranked start, each next rank one
     * more, and the remainder r adds the amount of the break "r,amount,from" to the ranks from
     * "from" on, so that every row and column adds up to the number.
     */
    public final void fillSquare() {
        // Fields are split on semicolons with the surrounding spaces dropped. Index 2 must list at
        // least order*order ranks, and indexes 5, 6 and 7 must be whole numbers, or the call
        // throws.
        String[] definition = activity.numberText.split("\\s*;\\s*");
        String[] ranks = definition[2].split("\\s*,\\s*");
        int order = Integer.parseInt(definition[5]);
        long start = Long.parseLong(definition[6]);
        long number = Helpers.longOf(activity.numberField);
        long rest = number - Long.parseLong(definition[7]);
        long first = Helpers.dividedBy(rest, order);
        // remainder is rest minus first*order, whatever rounding dividedBy uses; it chooses the
        // break below.
        long remainder = rest - first * order;
        long amount = 0L;
        long from = Long.MAX_VALUE;
        // Breaks are separated by colons, and the last step whose r equals remainder wins. With no
        // match nothing is added, because from stays at Long.MAX_VALUE.
        for (String step : definition[9].split(":")) {
            String[] parts = step.split(",");
            if (Long.parseLong(parts[0].trim()) == remainder) {
                amount = Long.parseLong(parts[1].trim());
                from = Long.parseLong(parts[2].trim());
            }
        }
        LinearLayout grid = activity.findViewById(R.id.naqshGrid);
        // Cleared first, so a refill replaces the old grid instead of stacking new rows under it.
        grid.removeAllViews();
        for (int row = 0; row < order; row++) {
            LinearLayout line = new LinearLayout(activity);
            for (int column = 0; column < order; column++) {
                long rank = Long.parseLong(ranks[row * order + column]);
                // Rank start maps to first and each higher rank to one more. For example, first
                // 29, start 1 and break 1,1,7 make rank 9 equal 29 + 8 + 1 = 38.
                long value = first + rank - start + (rank >= from ? amount : 0L);
                String text = String.valueOf(value);
                if (activity.arabicRadio.isChecked()) {
                    StringBuilder digits = new StringBuilder();
                    for (char digit : text.toCharArray()) {
                        digits.append(activity.toUrduDigits(String.valueOf(digit)));
                    }
                    text = digits.toString();
                }
                line.addView(cell(text));
            }
            grid.addView(line);
        }
        if (activity.includeCheckBox.isChecked()) {
            // Passed the single entered number, so method 3's sum is just that number. The two
            // names go below the rows as separate cells.
            String[] names = muwakkilNames(activity, String.valueOf(number));
            activity.muwakkilWords = names[0];
            activity.awanWords = names[1];
            grid.addView(cell(activity.muwakkilWords));
            grid.addView(cell(activity.awanWords));
        }
    }

    /** A bordered, centred cell of the square. */
    public final TextView cell(String text) {
        TextView cell = new TextView(activity);
        cell.setText(text);
        cell.setTextColor(Color.BLACK);
        cell.setTextSize(18f);
        cell.setGravity(Gravity.CENTER);
        // setTextSize is in sp, while the minimum width and the padding are in pixels.
        cell.setMinWidth(120);
        cell.setPadding(12, 12, 12, 12);
        GradientDrawable border = new GradientDrawable();
        border.setColor(Color.WHITE);
        border.setStroke(2, Color.BLACK);
        cell.setBackground(border);
        return cell;
    }

    /**
     * The muwakkil and a'wan names of a comma-separated list of numbers, as {muwakkil, a'wan}.
     * Method 1 spells each number (thousands as that many thousand-letters), method 2 spells a
     * thousands count above 9 out, method 3 maps the sum digit by digit; the muwakkil takes the
     * shift of its add/subtract fields (spellNumbers...), the a'wan that of theirs (the Alt
     * twins). With مقلوبی the letters are reversed (منسوبی keeps them as spelled); then each name
     * takes its suffix field (muwakkil: muwakkilSuffixField, a'wan: awanSuffixField).
     */
    public static String[] muwakkilNames(naqshM speller, String numbers) {
        String muwakkil = "";
        String awan = "";
        // The radios are checked in the order one, two, three. With none checked, both names are
        // empty and only the suffixes remain.
        if (speller.methodOneRadio.isChecked()) {
            muwakkil = speller.spellNumbers(numbers);
            awan = speller.spellNumbersAlt(numbers);
        } else if (speller.methodTwoRadio.isChecked()) {
            muwakkil = speller.spellNumbersWithThousands(numbers);
            awan = speller.spellNumbersAltWithThousands(numbers);
        } else if (speller.methodThreeRadio.isChecked()) {
            long sum = 0L;
            // Method 3 sums the list, so "12, 30" gives 42; an entry that is not a whole number
            // throws NumberFormatException.
            for (String number : numbers.split("\\s*,\\s*")) {
                sum += Long.parseLong(number.trim());
            }
            muwakkil = speller.mapSumToLetters(String.valueOf(sum));
            awan = speller.mapSumToLettersAlt(String.valueOf(sum));
        }
        // Reversal happens before the suffixes are added, so the suffixes themselves are never
        // reversed.
        if (speller.reversedRadio.isChecked() && !speller.attributedRadio.isChecked()) {
            muwakkil = new StringBuilder(muwakkil).reverse().toString();
            awan = new StringBuilder(awan).reverse().toString();
        }
        return new String[]{muwakkil + speller.muwakkilSuffixField.getText(), awan + speller.awanSuffixField.getText()};
    }
}
