package zr0;

/**
 * Declares no members; its whole contract comes from gs0.r_2.
 */
public interface o_2 extends gs0.r_2 {
}
