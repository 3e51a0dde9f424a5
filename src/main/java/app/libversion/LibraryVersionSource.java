package app.libversion;

/** A source of library versions handed to the adapter. */
public interface LibraryVersionSource {
}
