/*
 * Drives the mokm activity: a comma-separated list of numbers is turned into two names, each with
 * its own suffix and its own add and subtract offsets. Radio buttons choose one of three
 * letter-mapping methods and whether the letters are reversed. Every extract click recomputes from
 * the current field state, so one screen is reused while the fields are changed.
 */
package net.welmevik.aamilps;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MokmTest {

    /**
     * Returns the two outputs read straight after the click, with the muwakkil name first and the
     * awan name second.
     */
    private static String[] extract(mokm screen) {
        screen.extractButton.performClick();
        return new String[]{screen.muwakkilOutput.getText().toString(), screen.awanOutput.getText().toString()};
    }

    @Test
    public void namesByEachMethodAndRelation() {
        mokm screen = Robolectric.buildActivity(mokm.class).setup().get();
        // The same numbers yield both names, which differ only by their suffixes until offsets are
        // set.
        screen.numbersInput.setText("1786, 92");
        screen.muwakkilSuffixField.setText("ائیل");
        screen.awanSuffixField.setText("یوش");
        assertEquals("غذفوصبائیل", extract(screen)[0]);
        assertEquals("غذفوصبیوش", extract(screen)[1]);
        screen.method2Radio.performClick();
        assertEquals("اغذفوصبائیل", extract(screen)[0]);
        screen.method3Radio.performClick();
        // Method 3 maps the letters differently and gives a shorter name from the same numbers.
        assertEquals("حزحاائیل", extract(screen)[0]);
        screen.method1Radio.performClick();
        screen.reversedRadio.performClick();
        // With method 1 and reversed selected, the letters come out in reverse order, while the
        // suffix is still appended at the end.
        assertEquals("بصوفذغائیل", extract(screen)[0]);
        assertEquals("بصوفذغیوش", extract(screen)[1]);
    }

    @Test
    public void addAndSubtractFieldsShiftTheirOwnName() {
        mokm screen = Robolectric.buildActivity(mokm.class).setup().get();
        screen.numbersInput.setText("1786, 92");
        screen.muwakkilAddField.setText("4");
        // The add field changes only the muwakkil name, and the awan name stays at its unshifted
        // form.
        assertEquals("غذصصو", extract(screen)[0]);
        assertEquals("غذفوصب", extract(screen)[1]);
        screen.muwakkilSubtractField.setText("10");
        assertEquals("غذففو", extract(screen)[0]);
        screen.awanSubtractField.setText("6");
        // Each name uses only its own add and subtract fields. Add and subtract both apply, so the
        // awan name changes again once 2 is added to its subtraction of 6.
        assertEquals("غذففو", extract(screen)[1]);
        screen.awanAddField.setText("2");
        assertEquals("غذفبفح", extract(screen)[1]);
    }
}
