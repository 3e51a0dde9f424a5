// Stand-in for androidx.appcompat's Toolbar (served only as an AAR for Gradle builds): SdkAdapter
// only casts to it.
package androidx.appcompat.widget;

/**
 * Not a View, unlike the library's Toolbar.
 */
public class Toolbar {
}
