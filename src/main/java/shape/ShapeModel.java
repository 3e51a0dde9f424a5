package shape;

/** The corner and edge treatment of a shape, handed in by the button's owner. */
public interface ShapeModel {
}
