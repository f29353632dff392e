/*
 * Declares a top-level function taking a Boolean whose empty body makes each call a no-op.
 */
package app.util6

fun flagChanged(enabled: Boolean) {}
