/*
 * Declares an empty abstract class with no members; it cannot be instantiated directly.
 */
package app.system;

public abstract class SystemComponent{}
