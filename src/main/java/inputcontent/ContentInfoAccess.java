/*
 * Wraps keyboard-inserted content: its content and link URIs, its MIME description, a request for
 * read permission, and the wrapped object.
 */
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

/** Access to content a keyboard inserts (an InputContentInfo). */
public interface ContentInfoAccess {
    Uri getLinkUri();

    Uri getContentUri();

    void requestPermission();

    ClipDescription getDescription();

    Object getInfo();
}
