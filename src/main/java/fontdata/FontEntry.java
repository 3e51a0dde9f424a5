/*
 * An immutable pair of a weight and an italic flag that describes one font.
 */
package fontdata;

/** One font of a family: its weight (100..900) and whether it is italic. */
public class FontEntry {

    public final int weight;
    public final boolean italic;

    public FontEntry(int weight, boolean italic) {
        this.weight = weight;
        this.italic = italic;
    }
}
