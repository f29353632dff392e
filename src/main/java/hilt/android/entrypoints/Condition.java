/*
 * Declares a single yes-or-no test, read through check(), which takes no arguments.
 */
package hilt.android.entrypoints;

public interface Condition {
  public boolean check();
}
