package zr0;

/**
 * Shares its simple name with gs0.r_2, so that parent must stay fully qualified.
 */
public interface r_2 extends gs0.r_2 {
}
