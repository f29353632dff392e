/*
 * A ShapeSpec case with no data, matched by its one instance.
 */
package app.shape

object NoRadius : ShapeSpec()
