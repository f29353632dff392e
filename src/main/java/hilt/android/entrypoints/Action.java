/*
 * Declares a single callback that takes no arguments and returns nothing, run through perform().
 */
package hilt.android.entrypoints;

public interface Action {
  public void perform();
}
