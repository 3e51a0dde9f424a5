/*
 * Drives the isme activity through its real layout: a name is typed, find is clicked, and the
 * total and the resulting name or names are read back. A second test checks that clear empties all
 * three fields.
 */
package net.welmevik.aamilps;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IsmeTest {

    private isme open() {
        // setup() runs the activity through create, start and resume, so the view fields are bound
        // before the test touches them.
        return Robolectric.buildActivity(isme.class, new Intent(RuntimeEnvironment.getApplication(), isme.class)).setup().get();
    }

    @Test
    public void findShowsTheNameOfTheNumberElseTwoThatAddUp() {
        isme screen = open();
        // Arabic kaf and yeh count as their Urdu forms: 20 + 200 + 10 + 40.
        screen.nameInput.setText("كريم");
        screen.findButton.performClick();
        assertEquals("270", screen.inputText.getText().toString());
        // When a name is stored for the total, it is shown alone.
        assertEquals("یاکریم", screen.resultText.getText().toString());

        // 110 is stored for no name, but 20 (الودود) + 90 (الملک) are.
        screen.nameInput.setText("علی");
        screen.findButton.performClick();
        assertEquals("110", screen.inputText.getText().toString());
        // With no stored name for 110, two names are shown, separated by a space, whose values add
        // up to the total.
        assertEquals("یاودود یاملک", screen.resultText.getText().toString());

        screen.nameInput.setText("");
        screen.findButton.performClick();
        // Empty input counts as 0 and gives an empty result rather than an error.
        assertEquals("0", screen.inputText.getText().toString());
        assertEquals("", screen.resultText.getText().toString());
    }

    @Test
    public void clearEmptiesTheFields() {
        isme screen = open();
        screen.nameInput.setText("نور");
        screen.findButton.performClick();
        assertEquals("یانور", screen.resultText.getText().toString());
        screen.clearButton.performClick();
        // One click on clear empties the input, the total and the result.
        assertEquals("", screen.nameInput.getText().toString());
        assertEquals("", screen.inputText.getText().toString());
        assertEquals("", screen.resultText.getText().toString());
    }
}
