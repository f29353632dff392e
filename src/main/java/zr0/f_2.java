package zr0;

/**
 * Adds no methods beyond gs0.i_2.e_2; it serves only as a separate type.
 */
public interface f_2 extends gs0.i_2.e_2 {
}
