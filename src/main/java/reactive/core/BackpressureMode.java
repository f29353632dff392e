/*
 * Six backpressure categories, used as the value of BackpressureSupport annotations.
 */
package reactive.core;

public enum BackpressureMode {
    PASS_THROUGH, FULL, SPECIAL, UNBOUNDED_IN, ERROR, NONE
}
