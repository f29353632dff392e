/*
 * Turns each picked date into a date input event tied to one fixed widget and forwards it to the
 * handler.
 */
package app.di.dashboard

import java.util.Date
import widget.Widget

class DateChangeCallback(
    private val onEvent: (NomineeUiModels.NomineeInput) -> Unit,
    private val widget: Widget
) {
    fun onDateChanged(date: Date) {
        onEvent(NomineeUiModels.NomineeInput.DateInput(widget, date))
    }
}
