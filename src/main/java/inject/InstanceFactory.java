/*
 * Builds one object, pulling each dependency it needs by type from the given lookup.
 */
package inject;

/** Creates an instance from the components a lookup gives. */
public interface InstanceFactory {
    Object create(ComponentLookup lookup);
}
