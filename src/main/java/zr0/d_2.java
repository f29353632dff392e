package zr0;

/**
 * Empty body, so implementers need only satisfy gs0.r_2 and nothing more.
 */
public interface d_2 extends gs0.r_2 {
}
