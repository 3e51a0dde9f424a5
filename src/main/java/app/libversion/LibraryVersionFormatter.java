/*
 * Turns a set of library versions into one space-separated string of name/version tokens. The
 * string is computed once in the constructor and kept together with an SdkAdapter.
 */
package app.libversion;

import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionFormatter {

    public LibraryVersionFormatter(Set<LibraryVersion> libraries, SdkAdapter versionProvider) {
        this.formatted = formatLibraries(libraries);
        this.provider = versionProvider;
    }

    /**
     * For {(a,1),(b,2)} this yields "a/1 b/2" in the set's iteration order; an empty set yields
     * "".
     */
    public static String formatLibraries(Set<LibraryVersion> libraries) {
        StringBuilder res = new StringBuilder();
        Iterator it = libraries.iterator();
        while (it.hasNext()) {
            LibraryVersion library = (LibraryVersion) it.next();
            res.append(library.libraryName);
            res.append('/');
            res.append(library.version);
            if (it.hasNext()) {
                res.append(' ');
            }
        }
        return res.toString();
    }

    public final String formatted;

    public final SdkAdapter provider;
}
