/*
 * Opens the app's screens by name: every button and both spinners carry a tag with an activity's
 * simple class name, which is appended to the package name to build the intent. The spinners add
 * extras taken from TERMS, or from the picked position and valueInput. On creation, storeLocation
 * saves the newest last-known location into the default shared preferences. When permission is
 * missing it asks for it and retries once the permission is granted.
 */
package net.welmevik.aamilps;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import util.Helpers;

/**
 * The launcher: a button for each screen (its tag names the screen), a spinner for the terms
 * ("reg") and one for the square's order ("key", with the number field as "value"). It stores the
 * device's last known location under "lat" and "lon" for the moon screens.
 */
public class start extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /** The "reg" extra of instrc for each entry after the spinner's prompt. */
    public static final int[] TERMS = {1, 0, 4};

    public EditText valueInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        valueInput = findViewById(R.id.editTextStartValue);
        int[] buttons = {R.id.buttonLang, R.id.buttonIsme, R.id.buttonIstk, R.id.buttonMqmr, R.id.buttonQmrAq,
                R.id.buttonMokm, R.id.buttonN32, R.id.buttonZoji};
        for (int id : buttons) {
            findViewById(id).setOnClickListener(this);
        }
        ((Spinner) findViewById(R.id.spinnerInstrc)).setOnItemSelectedListener(this);
        ((Spinner) findViewById(R.id.spinnerNaqshM)).setOnItemSelectedListener(this);
        // Runs on every creation of this screen, so the stored coordinates follow the newest fix
        // each time.
        storeLocation();
    }

    /** The newest fix of any provider, stored as strings; nothing is stored without one. */
    public final void storeLocation() {
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        Location best = null;
        try {
            // The fix with the newest getTime wins across all providers, including disabled ones,
            // which getAllProviders also lists.
            for (String provider : manager.getAllProviders()) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            // not granted yet: ask, and store it once the answer comes
            requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
            // Nothing is stored now; onRequestPermissionsResult calls storeLocation again once the
            // user grants access.
            return;
        }
        if (best != null) {
            // Stored as strings under "lat" and "lon", so readers must parse them back into
            // doubles.
            PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                    .putString("lat", String.valueOf(best.getLatitude()))
                    .putString("lon", String.valueOf(best.getLongitude())).apply();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults means the request was interrupted. Only the first answer, for fine
        // location, is checked.
        if (grantResults.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            storeLocation();
        }
    }

    @Override
    public final void onClick(View view) {
        // A tag "qmrAq" opens the class qmrAq in the app's package.
        startActivity(new Intent().setClassName(this, getPackageName() + "." + view.getTag()));
    }

    /** Position 0 is the prompt; the others open the screen with their extras. */
    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The prompt entry starts nothing; this covers the spinner's initial selection and the
        // reset below.
        if (position == 0) {
            return;
        }
        Intent intent = new Intent().setClassName(this, getPackageName() + "." + parent.getTag());
        if (parent.getId() == R.id.spinnerInstrc) {
            // Position 1 sends reg 1, position 2 sends 0 and position 3 sends 4.
            intent.putExtra("reg", TERMS[position - 1]);
        } else {
            // key is the square's order, so position 1 gives 3 and position 2 gives 4. value is
            // the number field read as an int, and 0 when it is empty.
            intent.putExtra("key", position + 2).putExtra("value", Helpers.intOf(valueInput));
        }
        // Going back to the prompt lets the same entry be picked again, since picking the entry
        // already selected raises no event.
        parent.setSelection(0);
        startActivity(intent);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
