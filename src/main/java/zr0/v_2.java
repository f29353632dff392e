package zr0;

/**
 * Empty extension of gs0.r_2; implementing it adds no further obligations.
 */
public interface v_2 extends gs0.r_2 {
}
