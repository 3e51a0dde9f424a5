/*
 * Holds just the kind code, fixed at construction, that tells VersionInfoComponent what to
 * extract.
 */
package components;

import app.libversion.VersionExtractor;

/**
 * Says which value VersionInfoComponent extracts: 0 target SDK, 1 min SDK, 2 device type,
 * anything else the installer's name.
 */
public class SdkInfoExtractor implements VersionExtractor {

    public final int kind;

    public SdkInfoExtractor(int kind) {
        this.kind = kind;
    }
}
