/*
 * Offers one static method that does nothing when called, and the class holds no state.
 */
package app.error3;

public abstract class NoOpHelperB {
  public static void noOp() {}
}
