/*
 * Drives the naqshM activity, which is opened with a square order and a target value in its
 * intent. Export fills a grid whose rows and columns add up to the value and can render it in
 * another digit script. The tests also cover square definitions that the user appends to the app's
 * file and that the spinner lists per order, the muwakkil and awan names derived from the value,
 * the number-to-letter spelling helpers, and a PDF that is written to the files directory and
 * opened through a view intent.
 */
package net.welmevik.aamilps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.tables.ClickListener;

import com.itextpdf.text.pdf.PdfDictionary;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.text.Normalizer;

@RunWith(RobolectricTestRunner.class)
public class NaqshMTest {

    private static naqshM open(int order, int value) {
        // "key" carries the square order and "value" the target sum. Idling the main looper lets
        // posted setup finish before the test uses the screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), naqshM.class).putExtra("key", order).putExtra("value", value);
        naqshM activity = Robolectric.buildActivity(naqshM.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static TextView cell(naqshM activity, int row, int column) {
        LinearLayout grid = activity.findViewById(R.id.naqshGrid);
        // The grid holds one LinearLayout per row, and each row's children are its cells.
        return (TextView) ((LinearLayout) grid.getChildAt(row)).getChildAt(column);
    }

    @Test
    public void squaresOfOrder3And4AddUpInEveryRowAndColumn() {
        // 100 = 12 + 3 * 29 + 1 (break 1,1,7); 101 = 30 + 4 * 17 + 3 (break 3,1,5); 102 = 30 + 4 * 18
        for (int[] square : new int[][]{{3, 100}, {4, 101}, {4, 102}}) {
            naqshM activity = open(square[0], square[1]);
            // The export click fills the grid. Only the rows and columns are summed here, not the
            // diagonals.
            activity.exportButton.performClick();
            for (int i = 0; i < square[0]; i++) {
                int row = 0;
                int column = 0;
                for (int j = 0; j < square[0]; j++) {
                    row += Integer.parseInt(cell(activity, i, j).getText().toString());
                    column += Integer.parseInt(cell(activity, j, i).getText().toString());
                }
                assertEquals(square[1], row);
                assertEquals(square[1], column);
            }
        }
        naqshM activity = open(3, 100);
        activity.exportButton.performClick();
        // ranks 6, 7, 2: 29 + 5, 29 + 6 + 1 (rank 7 is past the break), 29 + 1
        assertEquals("34 36 30", cell(activity, 0, 0).getText() + " " + cell(activity, 0, 1).getText() + " " + cell(activity, 0, 2).getText());
        activity.arabicRadio.setChecked(true);
        // After the Arabic radio is checked, a new export re-renders the cells in another digit
        // script, and only the first cell is compared.
        activity.exportButton.performClick();
        assertEquals("\u06f3\u0664", cell(activity, 0, 0).getText().toString());
    }

    @Test
    public void spinnerListsOnlyTheCurrentOrdersDefinitions() throws Exception {
        open(3, 0);
        try (FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput("filename.txt", android.content.Context.MODE_APPEND)) {
            // The appended line starts with a newline so it forms a record of its own. It is a
            // semicolon-separated definition named mirror, of order 3 and with nine cells.
            out.write("\nmirror;ab;2,7,6,9,5,1,4,3,8;m;9;3;1;12;15;1,1,7:2,1,4".getBytes("UTF-8"));
        }
        naqshM activity = open(3, 15);
        Spinner spinner = activity.findViewById(R.id.spinner2);
        // Only order-3 definitions are listed: the built-in one, named by the first field of
        // magicSquare3, and then the appended mirror.
        assertEquals(2, spinner.getCount());
        assertEquals(activity.magicSquare3.split(";")[0], spinner.getItemAtPosition(0));
        assertEquals("mirror", spinner.getItemAtPosition(1));
        spinner.setSelection(1);
        // Idling lets the selection take effect before export. The first cell then follows the
        // mirror layout, which starts with 2.
        shadowOf(Looper.getMainLooper()).idle();
        activity.exportButton.performClick();
        assertEquals("2", cell(activity, 0, 0).getText().toString());
        Spinner four = open(4, 0).findViewById(R.id.spinner2);
        // Order 4 lists only its own built-in definition, not the appended order-3 one.
        assertEquals(1, four.getCount());
        assertEquals(activity.magicSquare4.split(";")[0], four.getItemAtPosition(0));
    }

    @Test
    public void muwakkilAndAwanNamesForANumber() {
        naqshM activity = open(3, 786);
        activity.muwakkilSubtractField.setText("41");
        activity.muwakkilSuffixField.setText("\u0627\u0626\u06cc\u0644");
        activity.awanSubtractField.setText("319");
        activity.awanSuffixField.setText("\u0637\u06cc\u0634");
        // With the checkbox checked, export also places the awan name in the grid, at child index
        // 4.
        activity.includeCheckBox.setChecked(true);
        activity.exportButton.performClick();
        // 786 - 41 = 745: 700 40 5; 786 - 319 = 467: 400 60 7
        assertEquals("\u0630\u0645\u06be\u0627\u0626\u06cc\u0644", activity.muwakkilWords);
        assertEquals("\u062a\u0633\u0632\u0637\u06cc\u0634", activity.awanWords);
        LinearLayout grid = activity.findViewById(R.id.naqshGrid);
        assertEquals(activity.awanWords, ((TextView) grid.getChildAt(4)).getText().toString());
        // method 3 maps the digits 5, 4, 7 of 745 (and 7, 6, 4 of 467); مقلوبی reverses them
        activity.methodThreeRadio.setChecked(true);
        activity.reversedRadio.setChecked(true);
        // muwakkilNames reads the method and reversed radios when it is called, and returns the
        // muwakkil name first and the awan name second.
        assertArrayEquals(new String[]{"\u0632\u062f\u06be\u0627\u0626\u06cc\u0644", "\u062f\u0648\u0632\u0637\u06cc\u0634"},
                ClickListener.muwakkilNames(activity, "786"));
    }

    @Test
    public void spellNumbersOfAListWithThousands() {
        naqshM activity = open(3, 0);
        // 2500: two thousand-letters and 500; 12: 10 and 2
        assertEquals("\u063a\u063a\u062b\u06cc\u0628", activity.spellNumbers("2500, 12"));
        // 12345: the count 12 spelled, the thousand-letter, then 300 40 5
        assertEquals("\u06cc\u0628\u063a\u0634\u0645\u06be", activity.spellNumbersWithThousands("12345"));
        // 150000: the count 150 as 100 and 50, once, then the thousand-letter
        assertEquals("\u0642\u0646\u063a", activity.spellNumbersWithThousands("150000"));
        // The alt variant must give the same result as spellNumbersWithThousands for 150000.
        assertEquals("\u0642\u0646\u063a", activity.spellNumbersAltWithThousands("150000"));
        // both zeros stay with the 1: 100, and 1000 is the thousand-letter
        assertEquals("\u0642", activity.mapSumToLetters("100"));
        assertEquals("\u063a", activity.mapSumToLettersAlt("1000"));
        // The label comes from the layout with its surrounding spaces included.
        assertEquals(" \u0637\u0631\u06cc\u0642\u06c1 \u0646\u0645\u0628\u0631 \u06f1", activity.methodOneRadio.getText().toString());
    }

    @Test
    public void pdfHoldsTheHeaderAndTheSquareImage() throws Exception {
        naqshM activity = open(3, 100);
        // Export runs first so that the grid exists before the subject is set and the PDF is
        // created.
        activity.exportButton.performClick();
        activity.subjectField.setText("\u0632\u06cc\u062f \u0628\u0646 \u0639\u0645\u0631");
        activity.headerText.performClick();
        activity.createPdfButton.performClick();
        // The PDF is written as nqsh.pdf in the app's files directory.
        PdfReader reader = new PdfReader(new File(activity.getFilesDir(), "nqsh.pdf").getPath());
        // the Arabic text comes back shaped (presentation forms) and in visual order
        String text = Normalizer.normalize(PdfTextExtractor.getTextFromPage(reader, 1), Normalizer.Form.NFKC);
        // Extraction returns the text in visual order, so it is reversed. NFKC first folds the
        // shaped letter forms back into ordinary letters, after which the subject can be found.
        assertTrue(text, new StringBuilder(text).reverse().toString().contains(activity.subjectField.getText().toString()));
        PdfDictionary xobjects = reader.getPageN(1).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.XOBJECT);
        // The first XObject in the page resources must be an image, which holds the rendered
        // square.
        assertEquals(PdfName.IMAGE, xobjects.getAsStream(xobjects.getKeys().iterator().next()).get(PdfName.SUBTYPE));
        // Creating the PDF also starts a view activity for it, with the PDF MIME type and a URI
        // ending in the file name.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertTrue(view.getData().toString().endsWith("/nqsh.pdf"));
    }
}
