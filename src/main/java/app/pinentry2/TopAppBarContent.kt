package app.pinentry2

import a6.d
import app.res.R
import app.ui.composables.Toolbar
import b3.x0_2
import i4.j_2

class TopAppBarContent(
    private val onEvent: (PinEntryContract.PinEvent) -> Unit
) {
    @j_2
    fun x0_2.renderTopAppBar() {
        // Help click emits Start and back click emits Cancel; both go only through onEvent.
        Toolbar(
            title = d(R.string.pin_input_toolbar_title),
            onHelpClick = { onEvent(PinEntryContract.PinEvent.Start) },
            onBackClick = { onEvent(PinEntryContract.PinEvent.Cancel) }
        )
    }
}
