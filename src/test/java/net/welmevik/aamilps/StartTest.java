/*
 * Drives the launcher activity start end to end under Robolectric. A faked GPS fix must land in
 * the default shared preferences as strings. Each of eight buttons must start its screen, and the
 * two spinners must start instrc and naqshM with int extras. Started intents are taken one at a
 * time from the shadow's queue, so each check reads the intent of the action just before it.
 */
package net.welmevik.aamilps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.widget.Spinner;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void opensEveryScreenAndStoresTheLocation() {
        Context context = RuntimeEnvironment.getApplication();
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(24.8607);
        location.setLongitude(67.0011);
        location.setTime(1000L);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);

        start activity = Robolectric.setupActivity(start.class);
        // Stored as strings, so the check compares decimal text, not doubles.
        assertEquals("24.8607", PreferenceManager.getDefaultSharedPreferences(context).getString("lat", ""));
        assertEquals("67.0011", PreferenceManager.getDefaultSharedPreferences(context).getString("lon", ""));

        int[] buttons = {R.id.buttonLang, R.id.buttonIsme, R.id.buttonIstk, R.id.buttonMqmr, R.id.buttonQmrAq,
                R.id.buttonMokm, R.id.buttonN32, R.id.buttonZoji};
        String[] screens = {"lang", "isme", "istk", "mQmr", "qmrAq", "mokm", "n32", "zoji"};
        // buttons and screens are parallel arrays: each click must leave exactly its screen at the
        // head of the started-intent queue, e.g. buttonN32 gives net.welmevik.aamilps.n32.
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals("net.welmevik.aamilps." + screens[i], shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }

        ((Spinner) activity.findViewById(R.id.spinnerInstrc)).setSelection(3);
        // A spinner selection can reach its listener through a posted message, so the main looper
        // is idled before the started intent is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent terms = shadowOf(activity).getNextStartedActivity();
        assertEquals("net.welmevik.aamilps.instrc", terms.getComponent().getClassName());
        // Position 3 must arrive as the int extra reg equal to 4; the default -1 would show the
        // extra is missing.
        assertEquals(4, terms.getIntExtra("reg", -1));

        // Typed before the selection, since the naqshM intent carries this number as its value
        // extra.
        activity.valueInput.setText("786");
        ((Spinner) activity.findViewById(R.id.spinnerNaqshM)).setSelection(2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent square = shadowOf(activity).getNextStartedActivity();
        assertEquals("net.welmevik.aamilps.naqshM", square.getComponent().getClassName());
        // Position 2 gives key 4, and the typed text 786 arrives parsed as the int value.
        assertEquals(4, square.getIntExtra("key", -1));
        assertEquals(786, square.getIntExtra("value", -1));
    }
}
