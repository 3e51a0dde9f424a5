/*
 * Renders one screen of the app for manual inspection under Robolectric's native graphics mode. A
 * GPS fix from -Dlat and -Dlon is seeded before anything launches. The launcher activity always
 * runs first. The decor view of the last activity is then walked depth-first for its visible texts
 * and drawn into a bitmap. The order matters: the location must be in place before start is set
 * up, and the view must exist before it is printed or drawn.
 */
package net.welmevik.aamilps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not part of the suite: starts the app at the launcher, then the screen named by -Dscreen with the
 * int extras of -Dextras (key=4,value=100), prints the texts it shows and writes target/SCREEN.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Show {

    @Test
    public void show() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Location location = new Location(LocationManager.GPS_PROVIDER);
        // lat and lon default to 24.8607 and 67.0011, the same fix StartTest uses. A value that is
        // not a number throws NumberFormatException before any screen opens.
        location.setLatitude(Double.parseDouble(System.getProperty("lat", "24.8607")));
        location.setLongitude(Double.parseDouble(System.getProperty("lon", "67.0011")));
        // Seeded before start is created, because start reads the last known GPS location while it
        // is set up (StartTest checks that it reaches the default preferences).
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        // The launcher always runs first, so anything it stores, such as the location, is in place
        // for the chosen screen.
        Activity activity = Robolectric.setupActivity(start.class);
        String screen = System.getProperty("screen", "start");
        if (!screen.equals("start")) {
            // screen is a simple class name in this package, e.g. -Dscreen=naqshM gives
            // net.welmevik.aamilps.naqshM.
            Intent intent = new Intent().setClassName(context, "net.welmevik.aamilps." + screen);
            // With extras unset, the split gives one empty string, which the contains check skips;
            // key=4,value=100 adds two int extras. A value that is not an int throws, and text
            // after a second = is dropped.
            for (String extra : System.getProperty("extras", "").split(",")) {
                if (extra.contains("=")) {
                    intent.putExtra(extra.split("=")[0], Integer.parseInt(extra.split("=")[1]));
                }
            }
            // An unknown screen fails in Class.forName, and a class that is not an Activity fails
            // in asSubclass; setup() runs create, start and resume with the intent.
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        }
        View root = activity.getWindow().getDecorView();
        print(root);
        // Clamped to at least 1 by 1 because createBitmap rejects a zero width or height, which a
        // view that was never laid out would give.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // or FileOutputStream throws FileNotFoundException.
        File png = new File("target", screen + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG: " + png.getAbsolutePath());
    }

    private static void print(View view) {
        // A hidden or gone view drops its whole subtree, even children that are themselves
        // visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Views without an id print with an empty name before the colon; getResourceEntryName
            // gives only the bare name, e.g. buttonLang.
            String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
            System.out.println(id + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
