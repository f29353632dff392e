/*
 * Abstract base type that declares no fields, methods or constructors.
 */
package ui.res;

public abstract class BaseFactory {
}
