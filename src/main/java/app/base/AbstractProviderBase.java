/*
 * Empty abstract class with no members, so it can only serve as a supertype for subclasses.
 */
package app.base;

public abstract class AbstractProviderBase {}
