// Stand-in for androidx.appcompat's AppCompatActivity (served only as an AAR for Gradle builds):
// the screens use nothing of it beyond a plain Activity.
package androidx.appcompat.app;

import android.app.Activity;

/**
 * Adds nothing to Activity, unlike the library's, which extends FragmentActivity.
 */
public class AppCompatActivity extends Activity {
}
