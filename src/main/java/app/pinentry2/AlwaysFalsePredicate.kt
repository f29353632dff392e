package app.pinentry2

import androidx.compose.material.ModalBottomSheetValue

/**
 * Predicate that rejects every sheet value
 */
object AlwaysFalsePredicate : (ModalBottomSheetValue) -> Boolean {
    /**
     * Stateless and shared; p1 is never read, so the result never varies.
     */
    override fun invoke(p1: ModalBottomSheetValue): Boolean {
        return false
    }
}
