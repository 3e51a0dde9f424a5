// Stand-in for the analytics client that every screen calls on create: it only logs the screen
// name, as no analytics service is reached here.
package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.util.Log;

public class j3_2 {

    public final int kind;

    public j3_2(int kind, Object options) {
        this.kind = kind;
    }

    /** Records that the activity shows the named screen. */
    public void y(Activity activity, String screenName) {
        Log.i("Analytics", "screen_view " + screenName + " " + activity.getClass().getSimpleName());
    }
}
