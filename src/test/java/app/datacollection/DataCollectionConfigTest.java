/*
 * Checks the order DataCollectionConfig uses to decide whether collection is enabled for an app
 * name: a stored preference first, then the manifest's meta-data flag, and true when neither is
 * set.
 */
package app.datacollection;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataCollectionConfigTest {

    @Test
    public void storedPreferenceWinsThenManifestElseTrue() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(new DataCollectionConfig(context, "app").enabled);

        Bundle metaData = new Bundle();
        metaData.putBoolean("firebase_data_collection_default_enabled", false);
        // Robolectric's shadow package manager lets the test set the manifest meta-data at
        // runtime.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData = metaData;
        assertFalse(new DataCollectionConfig(context, "app").enabled);

        // Stored in device-protected storage, in a file whose name ends with the app name. "other"
        // reads a different file, finds nothing there and falls back to the manifest's false.
        context.createDeviceProtectedStorageContext().getSharedPreferences("com.google.firebase.common.prefs:app", 0)
                .edit().putBoolean("firebase_data_collection_default_enabled", true).commit();
        assertTrue(new DataCollectionConfig(context, "app").enabled);
        assertFalse(new DataCollectionConfig(context, "other").enabled);
    }
}
