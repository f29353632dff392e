/*
 * Always returns false, whatever modal bottom sheet value it receives.
 */
package app.cashin.pin

import androidx.compose.material.ModalBottomSheetValue as n3_2

object AlwaysFalsePredicate : Function1<n3_2, Boolean> {
    override fun invoke(value: n3_2): Boolean {
        return false
    }
}
