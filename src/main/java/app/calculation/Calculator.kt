/*
 * Declares an operation that turns one Calculation into a resulting Calculation.
 */
package app.calculation

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
interface Calculator {
    fun calculate(calculator: Calculation): Calculation
}
