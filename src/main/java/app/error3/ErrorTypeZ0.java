/*
 * Declares an empty abstract class; only a subclass can be instantiated.
 */
package app.error3;

public abstract class ErrorTypeZ0 {}
