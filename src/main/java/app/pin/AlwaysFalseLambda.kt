package app.pin

import androidx.compose.material3.SheetValue

// Rejects every sheet value change.
private object AlwaysFalseLambda : (SheetValue) -> Boolean {
    /**
     * Stateless singleton, so every caller shares one instance without allocating.
     */
    override fun invoke(sheetValue: SheetValue) = false
}
