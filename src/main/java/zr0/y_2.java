package zr0;

/**
 * Adds nothing to gs0.r_2; only the distinct type name differs.
 */
public interface y_2 extends gs0.r_2 {
}
