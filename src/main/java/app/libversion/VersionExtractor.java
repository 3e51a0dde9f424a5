package app.libversion;

/** Picks the version value a VersionInfoComponent reports. */
public interface VersionExtractor {
}
