/*
 * Draws the PIN screen toolbar with its localized title, and turns its two toolbar callbacks into
 * events for onEvent.
 */
package app.cashin.pin

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.res.R
import app.ui.composables.Toolbar
import androidx.compose.foundation.layout.RowScope as x0_2

class PinTopAppBarContent(private val onEvent: Function1<PinContract.PinEvent, Unit>) {
    @Composable
    fun content(topAppBar: x0_2) {
        // The first lambda sends Dismiss and the second sends Retry.
        Toolbar(stringResource(R.string.pin_toolbar_title), { onEvent(PinContract.PinEvent.Dismiss) }, { onEvent(PinContract.PinEvent.Retry) })
    }
}
