// Stand-in for Firebase's FirebaseCommonRegistrar (not used here otherwise), with the shrunk
// copy's a(String): it makes a value safe for the "name/version name/version" list, where
// spaces and slashes separate the parts.
package com.google.firebase;

/**
 * Not a ComponentRegistrar, unlike the Firebase class.
 */
public class FirebaseCommonRegistrar {

    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
