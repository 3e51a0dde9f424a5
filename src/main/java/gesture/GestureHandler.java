package gesture;

/** Something that holds a gesture detector. */
public interface GestureHandler {
}
