/*
 * Generic supplier interface whose get returns a value of type T.
 */
package app.di.core;

public interface Provider<T> {
    T get();
}
