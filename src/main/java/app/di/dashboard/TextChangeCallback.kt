/*
 * Trims each text change and forwards it as a text input event tied to one fixed widget.
 */
package app.di.dashboard

import widget.Widget

class TextChangeCallback(
    private val onEvent: (NomineeUiModels.NomineeInput) -> Unit,
    private val widget: Widget
) {
    fun onTextChanged(value: String) {
        onEvent(NomineeUiModels.NomineeInput.TextInput(widget, value.trim()))
    }
}
