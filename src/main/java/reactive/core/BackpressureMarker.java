/*
 * Empty marker annotation; with the default CLASS retention it cannot be seen through runtime
 * reflection.
 */
package reactive.core;

public @interface BackpressureMarker {
}
