/*
 * Empty abstract base class with no members, so only subclasses can be instantiated.
 */
package app;

public abstract class BaseFactory {
}
