/*
 * Maps a class to an object; InstanceFactory reads its dependencies through it.
 */
package inject;

/** Gives the instance registered for a type. */
public interface ComponentLookup {
    Object get(Class<?> type);
}
