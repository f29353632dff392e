/*
 * Supplies a bottom-sheet state-change callback that rejects every requested state by returning
 * false.
 */
package app.pinentry3

import androidx.compose.material.ModalBottomSheetValue as n3_2

@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
object AlwaysFalseLambda : Function1<n3_2, Boolean> {
    override fun invoke(p1: n3_2): Boolean = false
}
