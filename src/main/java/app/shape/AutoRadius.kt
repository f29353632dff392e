/*
 * A ShapeSpec case that takes no parameters and has exactly one instance.
 */
package app.shape

object AutoRadius : ShapeSpec()
