package zr0;

/**
 * No members here; the full contract is whatever gs0.r_2 declares.
 */
public interface h_2 extends gs0.r_2 {
}
