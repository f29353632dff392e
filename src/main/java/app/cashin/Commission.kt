/*
 * Immutable value holding a single commission amount as a Double.
 */
package app.cashin

data class Commission (
    val amount: Double,
)
