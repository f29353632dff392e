package app.pinentry3

import a6.k_2
import app.ui.composables.Toolbar
import b3.x0_2
import cashmanagement.R
import i4.j_2

private class PinTopAppBarContent(
    private val onEvent: (PinEntry.Event) -> Unit,
) {
    @j_2
    fun content(topAppBar: x0_2) {
        // Navigation sends Cancel and the right icon sends Confirm, both through onEvent.
        Toolbar(
            title = k_2.d(R.string.pin_input_title),
            onNavigate = { onEvent(PinEntry.Event.Cancel) },
            onRightIconClicked = { onEvent(PinEntry.Event.Confirm) },
        )
    }
}
