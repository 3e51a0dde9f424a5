/*
 * Exercises the zoji screen through its fields and buttons: the taksir runs on a phrase, the
 * squares built from the phrase's number, the PDF export, and an empty phrase. Each test gets a
 * fresh activity from open, which sets the phrase before any click, so every action reads that
 * phrase. Square output is parsed from the footer text by assertLinesAddUp. It requires every row
 * and column to reach the phrase's number with no repeated cell.
 */
package net.welmevik.aamilps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZojiTest {

    private zoji open(String phrase) {
        // An empty intent, so the screen starts with no extras.
        zoji activity = Robolectric.buildActivity(zoji.class, new Intent()).setup().get();
        activity.phraseInput.setText(phrase);
        return activity;
    }

    @Test
    public void taksirRunsUntilTheFirstLineComesBackForBothOptions() {
        // A phrase of two two-letter words, four letters in all.
        zoji activity = open("\u0627\u0628 \u062c\u062f");
        // The alternate run must give three lines of the four letters, spaced out and joined by
        // commas in wordsText, stopping before the first line would come back; extraInput shows
        // the same lines one per row.
        activity.runAltButton.performClick();
        assertEquals("\u0627 \u0628 \u062c \u062f,\u0627 \u062f \u0628 \u062c,\u0627 \u062c \u062f \u0628", activity.wordsText);
        assertEquals(activity.wordsText.replace(',', '\n'), activity.extraInput.getText().toString());
        activity.wordsButton.performClick();
        // The words button rejoins each line's letters into one word and separates the lines with
        // spaces.
        assertEquals("\u0627\u0628\u062c\u062f \u0627\u062f\u0628\u062c \u0627\u062c\u062f\u0628", activity.headerView.getText().toString());

        // With badOptionButton checked, runButton must keep the same first line but produce
        // different later lines.
        activity.badOptionButton.setChecked(true);
        activity.runButton.performClick();
        assertEquals("\u0627 \u0628 \u062c \u062f,\u062f \u0627 \u062c \u0628,\u0628 \u062f \u062c \u0627", activity.wordsText);

        activity.copyButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy must put extraInput's text, the newline form, on the clipboard as its first item.
        assertEquals(activity.extraInput.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void everySquareAddsUpToThePhrasesNumber() {
        zoji activity = open("\u0645\u062d\u0645\u062f");
        Spinner shapes = activity.findViewById(R.id.spinner4);
        // Spinner position order-3 selects that order, so positions 0 to 9 cover orders 3 to 12.
        for (int order = 3; order <= 12; order++) {
            shapes.setSelection(order - 3);
            shadowOf(Looper.getMainLooper()).idle();
            activity.shapeButton.performClick();
            // The phrase's number must stay 92 for every order; only the square's size changes.
            assertEquals("92", activity.numberInput.getText().toString());
            assertLinesAddUp(activity.footerView.getText().toString(), order, 92);
        }
        ((Spinner) activity.findViewById(R.id.spinner3)).setSelection(1);
        // The loop ended on position 9, so selecting 0 is a real change and brings order 3 back.
        shapes.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        activity.shapeButton.performClick();
        assertEquals("20", activity.numberInput.getText().toString());
        assertLinesAddUp(activity.footerView.getText().toString(), 3, 20);
    }

    private static void assertLinesAddUp(String text, int order, long number) {
        // Exactly order rows of order integers are required; trimming and splitting on runs of
        // spaces lets padded columns parse.
        String[] rows = text.split("\n");
        assertEquals(order, rows.length);
        // Indexed by column, summed across all rows.
        long[] columns = new long[order];
        Set<Long> seen = new HashSet<>();
        for (String row : rows) {
            String[] cells = row.trim().split(" +");
            assertEquals(order, cells.length);
            long sum = 0;
            for (int j = 0; j < order; j++) {
                long value = Long.parseLong(cells[j]);
                sum += value;
                columns[j] += value;
                // Set.add returns false on a repeat, so any value appearing twice fails.
                assertTrue(seen.add(value));
            }
            assertEquals(number, sum);
        }
        // Only rows, columns and distinct cells are checked, e.g. order 3 with number 20 needs
        // three rows and three columns each summing to 20.
        for (long column : columns) {
            assertEquals(number, column);
        }
    }

    @Test
    public void pdfPagesFollowTheLinesPerPageAndNumberTheLines() throws Exception {
        zoji activity = open("\u0627\u0628\u062c\u062f\u0647\u0648");
        // Every export writes this same file in the files directory.
        File pdf = new File(activity.getFilesDir(), "tksrZOJI.pdf");
        // 0 falls back to 21 lines a page
        String[] perPage = {"2", "5", "0"};
        int[] pages = {4, 2, 2};
        for (int i = 0; i < 3; i++) {
            activity.linesPerPageInput.setText(perPage[i]);
            // Line numbers are on only in the first pass, so only its second page must hold 3 and
            // 4, the third and fourth lines at two lines a page.
            activity.showLineNumbersBox.setChecked(i == 0);
            activity.pdfButton.performClick();
            // Reopened on each pass because every click overwrites the file.
            PdfReader reader = new PdfReader(pdf.getPath());
            assertEquals(pages[i], reader.getNumberOfPages());
            String second = PdfTextExtractor.getTextFromPage(reader, 2);
            assertEquals(i == 0, second.contains("3") && second.contains("4"));
            reader.close();
            // Each export also starts a viewer intent typed application/pdf; popping it keeps the
            // next pass from reading a stale one.
            Intent view = shadowOf(activity).getNextStartedActivity();
            assertEquals("application/pdf", view.getType());
        }
    }

    @Test
    public void anEmptyPhraseGivesNoLinesAndTheNumberZero() {
        // Every button on an empty phrase must give empty lines and the number 0 rather than
        // throw.
        zoji activity = open("");
        activity.runAltButton.performClick();
        activity.wordsButton.performClick();
        activity.shapeButton.performClick();
        assertEquals("", activity.wordsText);
        assertEquals("", activity.extraInput.getText().toString());
        assertEquals("", activity.headerView.getText().toString());
        assertEquals("0", activity.numberInput.getText().toString());
    }
}
