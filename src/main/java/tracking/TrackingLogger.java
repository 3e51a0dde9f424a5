package tracking;

/** A logger of the tracking service. */
public interface TrackingLogger {
}
