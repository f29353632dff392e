package com.prinonia.businessapp.shared.composables

/** Whether HomeActivity shows its top-sheet message dialog, and with which message and type. */
sealed class TopSheetDialogState {
    /**
     * Hide carries nothing, while Show always carries a message and its type.
     */
    data object Hide : TopSheetDialogState()

    data class Show(val message: String, val dialogType: DialogType) : TopSheetDialogState()
}
