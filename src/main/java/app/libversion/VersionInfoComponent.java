/*
 * Supplies a LibraryVersion whose version text is read from the app's Context, chosen by the
 * extractor's kind. create looks the Context up through the given lookup on every call, so nothing
 * is cached between calls.
 */
package app.libversion;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.google.firebase.FirebaseCommonRegistrar;

import components.SdkInfoExtractor;

import inject.ComponentLookup;
import inject.InstanceFactory;

public final class VersionInfoComponent implements InstanceFactory {

    public final String name;

    public final VersionExtractor valueProvider;

    public VersionInfoComponent(String componentName, SdkInfoExtractor infoExtractor) {
        this.name = componentName;
        this.valueProvider = infoExtractor;
    }

    /**
     * Kind 0 gives targetSdkVersion and kind 1 gives minSdkVersion as decimal text, so 34 becomes
     * "34"; a null ApplicationInfo gives "".
     */
    @Override
    public final Object create(ComponentLookup lookup) {
        Context context = (Context) lookup.get(Context.class);
        String str;
        // The cast holds because the constructor accepts only an SdkInfoExtractor.
        SdkInfoExtractor extractor = (SdkInfoExtractor) this.valueProvider;
        int i = extractor.kind;
        if (i == 0) {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            str = applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
        } else if (i == 1) {
            ApplicationInfo applicationInfo2 = context.getApplicationInfo();
            str = applicationInfo2 != null ? String.valueOf(applicationInfo2.minSdkVersion) : "";
        } else if (i != 2) {
            String packageName = context.getPackageName();
            String installerPackageName = context.getPackageManager().getInstallerPackageName(packageName);
            str = installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
        } else {
            // Features are checked in the order tv, watch, auto, embedded, and the first one
            // present wins; a device with none of them gives "".
            if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                str = "tv";
            } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                str = "watch";
            } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                str = "auto";
            } else {
                str = context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded" : "";
            }
        }
        return new LibraryVersion(this.name, str);
    }
}
