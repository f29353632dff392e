package zr0;

/**
 * Adds nothing to gs0.r_2; the type exists only as a distinct name.
 */
public interface p_2 extends gs0.r_2 {
}
