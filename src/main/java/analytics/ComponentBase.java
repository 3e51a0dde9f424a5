/*
 * Keeps the creating host as a final Object, set once at construction.
 */
package analytics;

/** A part of the analytics service; host is the service object that created it. */
public class ComponentBase {

    public final Object host;

    public ComponentBase(Object host) {
        this.host = host;
    }
}
