/*
 * Decides once, at construction, whether data collection is enabled. A stored boolean is read
 * first, then the app manifest's meta-data, and the result defaults to true when neither holds the
 * key.
 */
package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import compat.ContextSupport;

public final class DataCollectionConfig {

    public final boolean enabled;

    public DataCollectionConfig(Context appContext, String persistenceKey) {
        Object lock = ContextSupport.lock;
        // Reading from device-protected storage makes the value available before the user first
        // unlocks the device.
        appContext = appContext.createDeviceProtectedStorageContext();
        // Each persistence key gets its own preferences file.
        SharedPreferences sharedPreferences = appContext.getSharedPreferences("com.google.firebase.common.prefs:" + persistenceKey, 0);
        boolean collectionEnabled = true;
        if(sharedPreferences.contains("firebase_data_collection_default_enabled")) {
            collectionEnabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
        }
        else {
            // fall back to the manifest meta-data when no stored preference exists
            try {
                // A null manager or ApplicationInfo, or a NameNotFoundException, leaves the
                // default of true; 128 is PackageManager.GET_META_DATA, which is needed for
                // metaData to be filled in.
                PackageManager packageManager = appContext.getPackageManager();
                if(packageManager != null) {
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(appContext.getPackageName(), 128);
                    if(applicationInfo != null) {
                        Bundle bundle = applicationInfo.metaData;
                        if(bundle != null && bundle.containsKey("firebase_data_collection_default_enabled")) {
                            collectionEnabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                        }
                    }
                }
            }
            catch(PackageManager.NameNotFoundException ignored) {
            }
        }
        this.enabled = collectionEnabled;
    }
}
