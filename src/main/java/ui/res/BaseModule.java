/*
 * Abstract base type with an empty body and nothing to inherit.
 */
package ui.res;

public abstract class BaseModule {
}
