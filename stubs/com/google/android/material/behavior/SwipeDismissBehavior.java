// Stand-in for Material Components' SwipeDismissBehavior (served only as an AAR for Gradle builds),
// with the fields of the shrunk copy that SdkAdapter sets: e and f, the swipe distances (as
// fractions of the view's width) where fading starts and ends, and c, the swipe direction.
package com.google.android.material.behavior;

/**
 * Not a CoordinatorLayout.Behavior, unlike the library class.
 */
public class SwipeDismissBehavior {

    public float e;

    public float f;

    public int c;
}
