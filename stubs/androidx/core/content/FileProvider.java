// Stand-in for androidx.core's FileProvider (served only as an AAR for Gradle builds): builds the
// content URI that names a file under the app's files directory for the given authority.
package androidx.core.content;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

public class FileProvider {

    /**
     * content://AUTHORITY/files/PATH for a file inside getFilesDir(); any other file throws
     * IllegalArgumentException, as no other root is shared.
     */
    public static Uri getUriForFile(Context context, String authority, File file) {
        try {
            // Only getFilesDir is a root here, always named files; the library reads its roots and
            // names from the provider's XML paths metadata.
            String root = context.getFilesDir().getCanonicalPath();
            String path = file.getCanonicalPath();
            if (!path.startsWith(root + File.separator)) {
                throw new IllegalArgumentException("Failed to find configured root that contains " + path);
            }
            return new Uri.Builder().scheme("content").authority(authority)
                    .encodedPath("files").appendPath(path.substring(root.length() + 1)).build();
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
        }
    }
}
