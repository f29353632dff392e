/*
 * Another parameterless ShapeSpec case, held as a single shared instance.
 */
package app.shape

object FullRadius : ShapeSpec()
