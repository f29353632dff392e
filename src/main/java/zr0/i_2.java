package zr0;

/**
 * Adds nothing to gs0.i_2.e_2; only the distinct type name differs.
 */
public interface i_2 extends gs0.i_2.e_2 {
}
