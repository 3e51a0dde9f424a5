/*
 * Drives the istk activity: a name and a question are typed, the istikhara button is clicked, and
 * the verse, the answer and the sum shown are checked. The sum of both letter totals picks the
 * verse index modulo 49 and the answer modulo 3. The verses button then steps through the text
 * from that position. A preference chosen before opening sets the language of the answer, and a
 * watcher on the question field updates its number as the user types.
 */
package net.welmevik.aamilps;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IstkTest {

    private istk open() {
        return Robolectric.buildActivity(istk.class, new Intent(RuntimeEnvironment.getApplication(), istk.class)).setup().get();
    }

    /**
     * Both fields are set before the click, so each call computes from the new name and question
     * alone.
     */
    private void istikhara(istk screen, String name, String question) {
        screen.nameInput.setText(name);
        screen.textInput.setText(question);
        screen.istikharaButton.performClick();
    }

    @Test
    public void istikharaPicksVerseAndAnswerFromTheLettersAndTheVersesStep() {
        istk screen = open();
        // 110 + 597 = 707: verse 707 % 49 = 21, answer 707 % 3 = 2.
        istikhara(screen, "علی", "کیا سفر کرو");
        assertEquals("الذي أطعمهم من جوع وآمنهم من خوف (106:4)", screen.outputText.getText().toString());
        assertEquals("بہتر نہیں\n110 + 597 = 707", screen.detailText.getText().toString());
        // position is the index of the chosen verse, and currentValue is that verse's reference.
        assertEquals(21, screen.position);
        assertEquals("106:4", screen.currentValue);

        // 135 + 430 = 565: verse 26, answer 1.
        istikhara(screen, "فاطمہ", "کاروبار");
        assertEquals("لا أعبد ما تعبدون (109:2)", screen.outputText.getText().toString());
        assertEquals("بہتر ہے\n135 + 430 = 565", screen.detailText.getText().toString());

        // Each click moves position forward by one. The output then lists the verse before the new
        // position, the verse at it and the verse after it: positions 26, 27 and 28.
        screen.versesButton.performClick();
        assertEquals(27, screen.position);
        assertEquals("109:3", screen.currentValue);
        assertEquals("لا أعبد ما تعبدون (109:2)\nولا أنتم عابدون ما أعبد (109:3)\nولا أنا عابد ما عبدتم (109:4)",
                screen.outputText.getText().toString());
        screen.versesButton.performClick();
        assertEquals("109:4", screen.currentValue);
    }

    @Test
    public void watcherShowsTheQuestionsNumberAndAnEmptyQuestionCountsNothing() {
        // Language "3" is committed before the activity opens, so the answer comes from that
        // language's set.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("lang", "3").commit();
        istk screen = open();
        EditText number = screen.findViewById(R.id.editTextNumber4);
        screen.textInput.setText("کیا سفر کرو");
        // The watcher fills the number field from the question text alone, before any click.
        assertEquals("597", number.getText().toString());
        // 53 + 0 = 53: verse 4, answer 2 in Persian.
        istikhara(screen, "احمد", "");
        // An empty question resets the number to 0, so the total is just the name's 53.
        assertEquals("0", number.getText().toString());
        assertEquals("إياك نعبد وإياك نستعين (1:5)", screen.outputText.getText().toString());
        assertEquals("خوب نیست\n53 + 0 = 53", screen.detailText.getText().toString());
    }
}
