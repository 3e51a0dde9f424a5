/*
 * Both methods accept any Object, and the font type is up to the implementation.
 */
package typeface;

/** Reads a font's weight and italic flag. */
public interface FontStyleReader {
    int getWeight(Object font);

    boolean isItalic(Object font);
}
