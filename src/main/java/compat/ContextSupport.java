/*
 * A single shared object for code that synchronizes on it.
 */
package compat;

/** Shared by code that reads context-wide settings. */
public final class ContextSupport {

    public static final Object lock = new Object();
}
