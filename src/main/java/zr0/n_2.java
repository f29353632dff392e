package zr0;

/**
 * Empty extension of gs0.i_2.e_2; implementing it adds no obligations.
 */
public interface n_2 extends gs0.i_2.e_2 {
}
