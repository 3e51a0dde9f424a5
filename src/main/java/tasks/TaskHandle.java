package tasks;

/** A pending task handed to the adapter. */
public interface TaskHandle {
}
