/*
 * Lets a caller pass a ShapeModel to any drawable layer without knowing its class.
 */
package shape;

/** A drawable whose shape follows a ShapeModel. */
public interface ShapeHolder {
    void setShapeAppearanceModel(ShapeModel shapeModel);
}
