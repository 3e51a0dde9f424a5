/*
 * Covers two activities that share the default preferences. lang stores the "lang" choice on
 * confirm and finishes, and instrc picks its title and body from the "reg" extra and the stored
 * language. Without a reg extra, instrc shows the layout's own text.
 */
package net.welmevik.aamilps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LangInstrcTest {

    private static SharedPreferences prefs() {
        // The default shared preferences are shared by every activity in the test, so what lang
        // commits is what instrc reads.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * A null reg adds no extra at all, which instrc treats differently from 0.
     */
    private static instrc terms(Integer reg) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), instrc.class);
        if (reg != null) {
            intent.putExtra("reg", reg);
        }
        return Robolectric.buildActivity(instrc.class, intent).setup().get();
    }

    @Test
    public void choosingALanguageStoresItAndLaterScreensShowIt() {
        lang screen = Robolectric.buildActivity(lang.class).setup().get();
        screen.thirdOption.performClick();
        screen.secondOption.performClick();
        // Only the last option clicked before confirm counts: third then second stores "2".
        // Confirm also finishes the screen.
        screen.confirmButton.performClick();
        assertEquals("2", prefs().getString("lang", ""));
        assertTrue(screen.isFinishing());
        // With language 2 stored, the reg-0 title comes out in that language.
        assertEquals("شروط وأحكام التقسيط", terms(0).titleView.getText().toString());

        screen = Robolectric.buildActivity(lang.class).setup().get();
        screen.thirdOption.performClick();
        screen.confirmButton.performClick();
        assertEquals("3", prefs().getString("lang", ""));
        // Language 3 gives a different title for the same reg 0.
        assertEquals("شرائط و ضوابط اقساط", terms(0).titleView.getText().toString());

        screen = Robolectric.buildActivity(lang.class).setup().get();
        screen.firstOption.performClick();
        screen.confirmButton.performClick();
        // The first option stores "1".
        assertEquals("1", prefs().getString("lang", ""));
    }

    @Test
    public void termsShowTitleAndBodyForEachRegAndTheLayoutTextWithoutExtras() {
        // Robolectric resets the preferences between tests, so this test starts with no language
        // stored.
        instrc licence = terms(1);
        assertEquals("شرائط و ضوابط", licence.titleView.getText().toString());
        assertTrue(licence.bodyView.getText().toString().startsWith("1. اپڈیٹ پیڈ"));

        instrc instalments = terms(0);
        assertEquals("شرائط و ضوابط برائے اقساط", instalments.titleView.getText().toString());
        assertTrue(instalments.bodyView.getText().toString().startsWith("1. اگر قسط"));

        instrc deactivated = terms(4);
        assertEquals("ڈی ایکٹیویٹ", deactivated.titleView.getText().toString());
        assertTrue(deactivated.bodyView.getText().toString().startsWith("عامل کامل کو اس موبائیل"));

        prefs().edit().putString("lang", "2").commit();
        instrc arabic = terms(4);
        // With language 2, reg 4 keeps the same title, but its body switches to the other
        // language's text.
        assertEquals("ڈی ایکٹیویٹ", arabic.titleView.getText().toString());
        assertTrue(arabic.bodyView.getText().toString().contains("لقد تم إلغاء تنشيط"));

        instrc plain = terms(null);
        assertEquals("ہدایات", plain.titleView.getText().toString());
        // Without a reg extra, neither view is changed from the layout.
        assertEquals("…", plain.bodyView.getText().toString());
    }
}
