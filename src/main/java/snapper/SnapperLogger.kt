/*
 * The log function's body is empty, so message lambdas never run.
 */
package snapper

public object SnapperLogger {
  public inline fun log(tag: String = "SnapperFlingBehavior", message: () -> String) {

  }
}
