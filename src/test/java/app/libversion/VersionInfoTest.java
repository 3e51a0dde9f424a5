/*
 * Checks that VersionInfoComponent turns each SdkInfoExtractor kind into a LibraryVersion string,
 * with Robolectric's package manager shadow changing the reported features and installer between
 * calls. It also checks the space-joined library formatter and the Kotlin version helper against
 * the runtime jar.
 */
package app.libversion;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;

import components.SdkInfoExtractor;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.KotlinVersion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VersionInfoTest {

    private static String version(int kind) {
        Context context = RuntimeEnvironment.getApplication();
        // create is given a lookup that returns the application context for any requested type,
        // and the library name must pass through unchanged.
        LibraryVersion v = (LibraryVersion) new VersionInfoComponent("lib", new SdkInfoExtractor(kind)).create(type -> context);
        assertEquals("lib", v.libraryName);
        return v.version;
    }

    @Test
    public void createReportsTheSdkLevelsDeviceTypeAndInstaller() {
        Context context = RuntimeEnvironment.getApplication();
        PackageManager pm = context.getPackageManager();
        // Kinds 0 and 1 report two SDK levels of the Robolectric environment as decimal strings.
        assertEquals("34", version(0));
        assertEquals("21", version(1));
        assertEquals("", version(2));
        shadowOf(pm).setSystemFeature("android.hardware.type.automotive", true);
        assertEquals("auto", version(2));
        // Features stay set once added, so with both automotive and watch present, "watch" wins
        // over "auto".
        shadowOf(pm).setSystemFeature("android.hardware.type.watch", true);
        assertEquals("watch", version(2));
        assertEquals("", version(3));
        // Kind 3 is empty until an installer is set, after which the space and slash become
        // underscores: "my store/v2" becomes "my_store_v2".
        pm.setInstallerPackageName(context.getPackageName(), "my store/v2");
        assertEquals("my_store_v2", version(3));
    }

    @Test
    public void formatLibrariesJoinsNameSlashVersion() {
        Set<LibraryVersion> libraries = new LinkedHashSet<>();
        assertEquals("", LibraryVersionFormatter.formatLibraries(libraries));
        libraries.add(new LibraryVersion("a", "1"));
        libraries.add(new LibraryVersion("b", "2"));
        // Entries are written as name/version, joined by single spaces in insertion order, which
        // the LinkedHashSet keeps.
        assertEquals("a/1 b/2", LibraryVersionFormatter.formatLibraries(libraries));
    }

    @Test
    public void kotlinVersionIsTheRuntimes() {
        String jarVersion = KotlinVersion.class.getPackage().getImplementationVersion();
        // The expected value is the jar's implementation version cut at its first hyphen.
        assertEquals(jarVersion.substring(0, jarVersion.indexOf('-')), KotlinVersions.getKotlinVersion());
    }
}
