package net.welmevik.aamilps;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MokmTest {

    private static String[] extract(mokm screen) {
        screen.extractButton.performClick();
        return new String[]{screen.multiLineInput13.getText().toString(), screen.multiLineInput16.getText().toString()};
    }

    @Test
    public void namesByEachMethodAndRelation() {
        mokm screen = Robolectric.buildActivity(mokm.class).setup().get();
        screen.multiLineInput12.setText("1786, 92");
        screen.personNameInput50.setText("ائیل");
        screen.personNameInput49.setText("یوش");
        assertEquals("غذفوصبائیل", extract(screen)[0]);
        assertEquals("غذفوصبیوش", extract(screen)[1]);
        screen.method2Radio.performClick();
        assertEquals("اغذفوصبائیل", extract(screen)[0]);
        screen.method3Radio.performClick();
        assertEquals("حزحاائیل", extract(screen)[0]);
        screen.method1Radio.performClick();
        screen.inverseRadio.performClick();
        assertEquals("بصوفذغائیل", extract(screen)[0]);
        assertEquals("بصوفذغیوش", extract(screen)[1]);
    }

    @Test
    public void addAndSubtractFieldsShiftTheirOwnName() {
        mokm screen = Robolectric.buildActivity(mokm.class).setup().get();
        screen.multiLineInput12.setText("1786, 92");
        screen.personNameInput47.setText("4");
        assertEquals("غذصصو", extract(screen)[0]);
        assertEquals("غذفوصب", extract(screen)[1]);
        screen.personNameInput48.setText("10");
        assertEquals("غذففو", extract(screen)[0]);
        screen.personNameInput46.setText("6");
        assertEquals("غذففو", extract(screen)[1]);
        screen.personNameInput45.setText("2");
        assertEquals("غذفبفح", extract(screen)[1]);
    }
}
