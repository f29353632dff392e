/*
 * Renders the PIN input screen's toolbar inside a row, turning its two clicks into PIN events sent
 * through onEvent.
 */
package app.pinentry2

import androidx.compose.ui.res.stringResource
import app.res.R
import app.ui.composables.Toolbar
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

class TopAppBarContent(
    private val onEvent: (PinEntryContract.PinEvent) -> Unit
) {
    @Composable
    fun RowScope.renderTopAppBar() {
        // Each click lambda builds a fresh event and passes it to onEvent; no event is handled
        // here.
        Toolbar(
            title = stringResource(R.string.pin_input_toolbar_title),
            openDrawerClick = { onEvent(PinEntryContract.PinEvent.Start) },
            navigationIconClick = { onEvent(PinEntryContract.PinEvent.Cancel) }
        )
    }
}
