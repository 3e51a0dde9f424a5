/*
 * Holds two constant arrays of attribute resource ids that attribute lookups elsewhere can share.
 */
package app.attrs;

public abstract class AttrIds {

    public static final int[] materialButtonAttrs = new int[]{16842931, 2130903511, 2130903512, 2130903513, 2130903562, 2130903572, 2130903573};

    public static final int[] chipAttrs = new int[]{2130903504, 2130903783};
}
