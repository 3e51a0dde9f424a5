package components;

/** A component container handed to the adapter. */
public interface ComponentHolder {
}
