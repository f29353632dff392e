/*
 * Empty marker annotation with the default CLASS retention and no target restriction.
 */
package reactive.core;

public @interface TypeBackpressureMarker {
}
