/*
 * Lets the language screen choose a language in two steps: codes 1 to 3 only change the activity's
 * selectedLanguage, and code 0 writes it to the default shared preferences and finishes. Screens
 * such as qmrAq read the stored string back.
 */
package tables;

import android.preference.PreferenceManager;
import android.view.View;

import net.welmevik.aamilps.lang;

/**
 * The click listener of the language screen: codes 1 to 3 pick "1", "2" or "3" (Urdu, Arabic,
 * Persian); code 0 stores the choice under "lang" and closes the screen.
 */
public class LangClickListener implements View.OnClickListener {

    public final lang activity;
    public final int code;

    public LangClickListener(lang activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 0:
                // Nothing is stored until code 0 runs, so leaving the screen any other way keeps
                // the old choice.
                PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).edit()
                        .putString("lang", activity.selectedLanguage).apply();
                activity.finish();
                break;
            case 1:
                activity.selectedLanguage = "1";
                break;
            case 2:
                activity.selectedLanguage = "2";
                break;
            case 3:
                activity.selectedLanguage = "3";
                break;
        }
    }
}
