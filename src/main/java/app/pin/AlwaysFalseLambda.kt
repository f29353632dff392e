/*
 * Holds no state, so one shared object serves all callers; used as a sheet's confirm-change check,
 * it would block every move.
 */
package app.pin

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue

// Rejects every sheet value change.
@OptIn(ExperimentalMaterial3Api::class)
private object AlwaysFalseLambda : (SheetValue) -> Boolean {
    override fun invoke(sheetValue: SheetValue) = false
}
