package zr0;

/**
 * Declares no members; everything it requires is inherited from gs0.i_2.e_2.
 */
public interface s_2 extends gs0.i_2.e_2 {
}
