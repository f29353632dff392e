package zr0;

/**
 * Adds nothing beyond gs0.i_2.e_2; it exists as a separate type.
 */
public interface m_2 extends gs0.i_2.e_2 {
}
