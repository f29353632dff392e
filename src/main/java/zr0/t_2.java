package zr0;

/**
 * No methods of its own; the contract is entirely gs0.i_2.e_2.
 */
public interface t_2 extends gs0.i_2.e_2 {
}
