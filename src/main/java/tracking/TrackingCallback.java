package tracking;

/** A callback of the tracking service. */
public interface TrackingCallback {
}
