package zr0;

/**
 * Declares no members; all behaviour is inherited from gs0.i_2.e_2.
 */
public interface k_2 extends gs0.i_2.e_2 {
}
