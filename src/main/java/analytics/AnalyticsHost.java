/*
 * Holds the AnalyticsLogger the service's components write to; checkInitialized throws
 * IllegalStateException for a null logger, so a component that was never created fails at once.
 */
package analytics;

/** The analytics service's main object: it owns the logger its components write to. */
public class AnalyticsHost {

    public final AnalyticsLogger logger;

    public AnalyticsHost(AnalyticsLogger logger) {
        this.logger = logger;
    }

    /** A component that was never created cannot be used. */
    public static void checkInitialized(AnalyticsLogger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
