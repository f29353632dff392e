package zr0;

/**
 * Empty body, so any gs0.r_2 implementation can also implement this.
 */
public interface j_2 extends gs0.r_2 {
}
