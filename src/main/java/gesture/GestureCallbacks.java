package gesture;

import android.view.GestureDetector;

/** The gesture callbacks a GestureDetector reports to. */
public interface GestureCallbacks extends GestureDetector.OnGestureListener {
}
