package zr0;

/**
 * Declares no members of its own; its whole contract comes from gs0.r_2.
 */
public interface b_2 extends gs0.r_2 {
}
