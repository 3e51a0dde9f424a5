// Stand-in for androidx.appcompat's ActionMenuView (served only as an AAR for Gradle builds), with
// the two fields of the shrunk copy that SdkAdapter reads: v, the menu builder's callback, and A,
// the menu item click listener.
package androidx.appcompat.widget;

import menu.MenuCallback;
import toolbar.MenuItemClickHandler;

/**
 * Not a View, unlike the library class, which extends LinearLayoutCompat.
 */
public class ActionMenuView {

    public MenuCallback v;

    public MenuItemClickHandler A;
}
