/*
 * Sealed, so a when over shape specs can cover every case in this package without an else branch.
 */
package app.shape

sealed class ShapeSpec
