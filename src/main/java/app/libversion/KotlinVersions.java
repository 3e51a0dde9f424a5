/*
 * Returns the Kotlin runtime version as text, or null when the Kotlin classes are missing at
 * runtime.
 */
package app.libversion;

import kotlin.KotlinVersion;

public abstract class KotlinVersions {

    public static String getKotlinVersion() {
        try {
            KotlinVersion kotlinVersion = KotlinVersion.CURRENT;
            return kotlinVersion.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
