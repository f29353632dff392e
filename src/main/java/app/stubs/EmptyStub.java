/*
 * Declares an abstract class with no body, so subclasses inherit nothing.
 */
package app.stubs;

public abstract class EmptyStub {}
