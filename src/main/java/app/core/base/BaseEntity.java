/*
 * Empty abstract base type that declares no fields or methods of its own.
 */
package app.core.base;

public abstract class BaseEntity {
}
